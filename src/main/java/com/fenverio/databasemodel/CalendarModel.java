/*
 * Singleton wrapper around the calendar-day DAO that stores days in bulk and finds them by their
 * date text, either one exact date or all dates of a year and month.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.CalendarDay;
import com.fenverio.model.CalendarDayDao;

import java.util.List;

public class CalendarModel {

    private static CalendarModel calendarModel;
    private CalendarDayDao calendarDayDao;

    public static synchronized CalendarModel getInstance() {
        if (calendarModel == null) {
            calendarModel = new CalendarModel(MyApp.getInstance().getDaoSession().getCalendarDayDao());
        }
        return calendarModel;
    }

    private CalendarModel(CalendarDayDao calendarDayDao) {
        this.calendarDayDao = calendarDayDao;
    }

    public void insertAll(List<CalendarDay> list) {
        calendarDayDao.insertOrReplaceInTx(list);
    }

    public List<CalendarDay> getAll() {
        return calendarDayDao.queryBuilder().list();
    }

    public void deleteAll() {
        calendarDayDao.deleteAll();
    }

    /**
     * Builds the LIKE prefix from the numbers as written: year 2080 and month 5 give "2080-5-%",
     * which matches "2080-5-12" but not "2080-05-12" or "2080-15-1". Results are in ascending id
     * order.
     */
    public List<CalendarDay> getMonthsCalendar(int year, int month) {
        return calendarDayDao.queryBuilder().where(CalendarDayDao.Properties.Date.like(year + "-" + month + "-" + "%")).orderAsc(CalendarDayDao.Properties.Id).list();
    }

    /**
     * unique() gives null when no row has exactly this date text, and throws when more than one
     * does.
     */
    public CalendarDay getDay(String nepaliFormat) {
        return calendarDayDao.queryBuilder().where(CalendarDayDao.Properties.Date.eq(nepaliFormat)).unique();
    }
}
