/*
 * Row of the CALENDAR_DAY table handled by CalendarDayDao. Here id is the local row key, null
 * until insert, and holiday is a primitive, so it is always true or false and never missing.
 */
package com.fenverio.model;


/**
 * One day of the Nepali calendar: date is the BS date as "year-month-day" (no leading zeros), with
 * its tithi, festival and holiday flag.
 */
public class CalendarDay {

    private Long id;
    private String date;
    private String tithi;
    private String festival;
    private boolean holiday;

    /**
     * Argument order follows the table columns, as CalendarDayDao.readEntity passes them.
     */
    public CalendarDay(Long id, String date, String tithi, String festival, boolean holiday) {
        this.id = id;
        this.date = date;
        this.tithi = tithi;
        this.festival = festival;
        this.holiday = holiday;
    }

    /**
     * Leaves holiday false and the other fields null.
     */
    public CalendarDay() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTithi() {
        return tithi;
    }

    public void setTithi(String tithi) {
        this.tithi = tithi;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    /**
     * Returns the same field as isHoliday; CalendarDayDao calls this one when binding.
     */
    public boolean getHoliday() {
        return holiday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public boolean isHoliday() {
        return holiday;
    }

}
