package com.fenverio.model;

/**
 * One sign's horoscope: its name, the sign's letters and today's reading.
 */
public class Horoscope {

    private String title;
    private String subtitle;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }
}
