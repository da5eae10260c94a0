/*
 * Holds the reader's notification choices as plain flags and a from–to time window, with only
 * getters and setters. By default every notification is taken at any hour: the three type flags
 * and allTime start true, and specificTime starts false.
 */
package com.fenverio.model;

/**
 * Which notifications the reader takes (all, or main and breaking news apart) and in which hours.
 */
public class NotificationSettings {

    private boolean allNotification = true;
    private boolean mainNews = true;
    private boolean breakingNews = true;
    /**
     * allTime and specificTime are separate fields, and no setter here clears one when the other
     * is set, so both can be true at once if callers set them so.
     */
    private boolean allTime = true;
    private boolean specificTime;
    /**
     * The window bounds are split into hour and minute with no range check here. A window from
     * 22:30 to 6:00 would be fromHour 22, fromMinute 30, toHour 6, toMinute 0; all four start at
     * 0.
     */
    private int fromHour;
    private int fromMinute;
    private int toHour;
    private int toMinute;

    public boolean isAllNotification() {
        return allNotification;
    }

    public void setAllNotification(boolean allNotification) {
        this.allNotification = allNotification;
    }

    public boolean isMainNews() {
        return mainNews;
    }

    public void setMainNews(boolean mainNews) {
        this.mainNews = mainNews;
    }

    public boolean isBreakingNews() {
        return breakingNews;
    }

    public void setBreakingNews(boolean breakingNews) {
        this.breakingNews = breakingNews;
    }

    public boolean isAllTime() {
        return allTime;
    }

    public void setAllTime(boolean allTime) {
        this.allTime = allTime;
    }

    public boolean isSpecificTime() {
        return specificTime;
    }

    public void setSpecificTime(boolean specificTime) {
        this.specificTime = specificTime;
    }

    public int getFromHour() {
        return fromHour;
    }

    public void setFromHour(int fromHour) {
        this.fromHour = fromHour;
    }

    public int getFromMinute() {
        return fromMinute;
    }

    public void setFromMinute(int fromMinute) {
        this.fromMinute = fromMinute;
    }

    public int getToHour() {
        return toHour;
    }

    public void setToHour(int toHour) {
        this.toHour = toHour;
    }

    public int getToMinute() {
        return toMinute;
    }

    public void setToMinute(int toMinute) {
        this.toMinute = toMinute;
    }
}
