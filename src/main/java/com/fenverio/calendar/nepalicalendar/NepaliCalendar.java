/*
 * Holds one day cell of a Nepali month grid: the Nepali date as a day/month/year string, its
 * Gregorian Date, an event note and three flags. DateConverter.getMonthCalendar builds these
 * cells. It flags leading days from the previous month with isPreviousMonth and trailing days from
 * the next month with isNextMonth. It marks Saturdays of the shown and next month as holidays.
 * isToday compares the stored Gregorian date with the device clock.
 */
package com.fenverio.calendar.nepalicalendar;

import java.util.Calendar;
import java.util.Date;

public class NepaliCalendar {

    /**
     * Numbers are unpadded, e.g. "1/4/2075", which is the form DateConverter.convertBsToAD splits
     * on "/" and parses.
     */
    private String nepaliDate;
    private Date englishDate;
    /**
     * getMonthCalendar leaves this null for previous-month days and sets it to an empty string for
     * all other days.
     */
    private String eventDescription;
    private boolean isHoliday = false;
    private boolean isPreviousMonth = false;
    private boolean isNextMonth = false;

    public NepaliCalendar(String nepaliDate, Date englishDate, String eventDescription, boolean isHoliday, boolean isPreviousMonth, boolean isNextMonth) {
        this.nepaliDate = nepaliDate;
        this.englishDate = englishDate;
        this.eventDescription = eventDescription;
        this.isHoliday = isHoliday;
        this.isPreviousMonth = isPreviousMonth;
        this.isNextMonth = isNextMonth;
    }


    /**
     * Compares only year, month and day in the default time zone, so any time of day on today's
     * date counts as today.
     */
    public boolean isToday() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(englishDate);
        Calendar today = Calendar.getInstance();
        return
                (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        cal.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                        cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH));
    }

    public String getNepaliDate() {
        return nepaliDate;
    }

    public void setNepaliDate(String nepaliDate) {
        this.nepaliDate = nepaliDate;
    }

    public Date getEnglishDate() {
        return englishDate;
    }

    public void setEnglishDate(Date englishDate) {
        this.englishDate = englishDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    public boolean isPreviousMonth() {
        return isPreviousMonth;
    }

    public void setPreviousMonth(boolean previousMonth) {
        isPreviousMonth = previousMonth;
    }

    public boolean isNextMonth() {
        return isNextMonth;
    }

    public void setNextMonth(boolean nextMonth) {
        isNextMonth = nextMonth;
    }
}
