package com.fenverio.calendar.nepalicalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DateConverter{


    /**
     * Converts a BS date written as "day/month/year" (month 1 based) to an AD Date. It counts the
     * days since the AD date of that BS year's first day. The year must be present in both Data
     * tables.
     */
    public static Date convertBsToAD(String bsDate) throws ParseException {
        String[] parts = bsDate.split("/");

        int year = Integer.valueOf(parts[2]);
        int day = Integer.valueOf(parts[0]);
        int month = Integer.valueOf(parts[1]);

        String adDate = Data.bsNewYearAdEquivalent.get(year);
        int noOfdays = 0;

        //get noOfdays passed upto previous month of current month
        for (int index = 0; index < month - 1; index++) {
            // Month lengths are indexed from 0. For example, 3/2/Y adds the length of month 1,
            // then 2 more days.
            noOfdays += Data.numberOfDaysInMonthByYear.get(year)[index];
        }

        //current month: day-1 => day n minus 1
        noOfdays += day - 1;

        // This pattern must match the format of the strings in bsNewYearAdEquivalent.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        Calendar cal = Calendar.getInstance();
        cal.setTime(format.parse(adDate));

        // Calendar.add rolls over months and years. For example, 14/04 plus 40 days gives 24/05.
        cal.add(Calendar.DATE, noOfdays);
        return cal.getTime();
    }

    /**
     * Returns the nepali date in NepaliCalendar format for a month using
     * bs year and month
     */
    public static List<NepaliCalendar> getMonthCalendar(int bsYear, int bsMonth) throws ParseException {
        List<NepaliCalendar> nepaliCalendarList = new ArrayList<>();

        //get numberOfDays in current month
        int startDayIndex = 1;
        // Month lengths come from the table, because BS months have no fixed length.
        int endDayIndex = Data.numberOfDaysInMonthByYear.get(bsYear)[bsMonth - 1];

        //Get AD date of the first day[1] of the current bs month
        Date adDate = convertBsToAD("1/" + bsMonth + "/" + bsYear);

        //get the day value of the first day[1] of current month(e.g 1: sunday. 7: saturday)
        Calendar cal = Calendar.getInstance();
        cal.setTime(adDate);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the grid rows start on Sunday.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        //if 1st day of the month 's day is not sunday
        if (dayOfWeek > 1) {
            //Get the last month
            int _month = (bsMonth == 1) ? 12 : bsMonth - 1;
            // Month 1 wraps back to month 12 of the previous BS year, which must also be in the
            // tables.
            int _year = (bsMonth == 1) ? bsYear - 1 : bsYear;

            //first day of last month to show, counted back from its last day
            int _day = Data.numberOfDaysInMonthByYear.get(_year)[_month - 1] - dayOfWeek + 2;

            //add the remaining days of last month
            while (_day <= Data.numberOfDaysInMonthByYear.get(_year)[_month - 1]) {
                // For example, if the month starts on a Wednesday (4) and the previous month has
                // 31 days, this adds 29, 30 and 31 to fill Sunday to Tuesday.
                String nepDate = _day + "/" + _month + "/" + _year;
                // Leading days get a null event description and are never flagged as holidays.
                nepaliCalendarList.add(new NepaliCalendar(nepDate, convertBsToAD(nepDate), null, false, true, false));
                _day++;
            }
        }


        Date date;
        Calendar calendar = Calendar.getInstance();

        //Add all days of the month to nepaliDateList
        for (int counter = startDayIndex; counter <= endDayIndex; counter++) {
            String nepDate = counter + "/" + bsMonth + "/" + bsYear;
            date = convertBsToAD(nepDate);
            calendar.setTime(date);
            // Saturday is the only day flagged as a holiday.
            nepaliCalendarList.add(
                    new NepaliCalendar(nepDate,
                            date,
                            "",
                            calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY,
                            false,
                            false
                    )
            );
        }

        //get last day ad equivalent
        date = convertBsToAD(endDayIndex + "/" + bsMonth + "/" + bsYear);

        // The Calendar from the week start lookup is reused here.
        cal.setTime(date);

        //check if the last day is saturday
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        //If not saturday
        if (dayOfWeek != Calendar.SATURDAY) {
            int start = 1;

            // get next month bs date
            int _month = (bsMonth == 12) ? 1 : bsMonth + 1;
            // Month 12 wraps to month 1 of the next BS year.
            int _year = (bsMonth == 12) ? bsYear + 1 : bsYear;

            //add days from next month
            while (dayOfWeek != Calendar.SATURDAY) {
                String nepDate = start + "/" + _month + "/" + _year;
                date = convertBsToAD(nepDate);
                cal.setTime(date);
                nepaliCalendarList.add(
                        new NepaliCalendar(nepDate,
                                date,
                                "",
                                cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY,
                                false,
                                true
                        )
                );
                // The weekday is counted up, not read from each date. From a Thursday (5), this
                // adds two days so the grid ends on Saturday.
                dayOfWeek++;
                start++;
            }
        }

        return nepaliCalendarList;
    }


    /**
     * Converts an AD "dd/MM/yyyy" date to BS "day/month/year". It counts whole days from the first
     * day of BS 2074 and subtracts month lengths.
     */
    public static String convertADtoBS(String ADDate) throws ParseException {
        String defaultBSDate = Data.bsNewYearAdEquivalent.get(2074);

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date ad = format.parse(defaultBSDate);
        Date adDate = format.parse(ADDate);

        long noOfDays = getDiff(ad, adDate);

        int month;
        int day = 1;
        int year = 2074;
        // index stays equal to month - 1, because both start at the first month and wrap together.
        for (month = 1; ; ) {
            for (int index = 0; index < 12; index++) {
                // This break only leaves the inner sweep. The outer loop starts another year while
                // days remain.
                if (noOfDays <= 0) break;
                if (noOfDays >= Data.numberOfDaysInMonthByYear.get(year)[index]) {
                    noOfDays -= Data.numberOfDaysInMonthByYear.get(year)[index];

                    month++;
                    if (month > 12) {
                        year++;
                        month = 1;
                    }
                } else {
                    //day starts at 1, so the remaining days give a 1 based day
                    day += noOfDays;
                    // -1 marks the day as found, so both loops stop.
                    noOfDays = -1;
                }
            }
            if (noOfDays > 0) continue;

            break;
        }

        return day + "/" + month + "/" + year;
    }

    /**
     * Rounds to whole days, so a span one hour short of n days counts as n.
     */
    private static long getDiff(Date date1, Date date2) {
        long diffInMillisec = date2.getTime() - date1.getTime();
        return Math.round((double) diffInMillisec / TimeUnit.DAYS.toMillis(1));
    }
}
