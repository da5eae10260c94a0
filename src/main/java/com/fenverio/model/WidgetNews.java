/*
 * Holds one widget story as parsed from JSON. It has no setters, and its fields carry no
 * SerializedName, so each field name is itself the key Gson reads under its default naming.
 */
package com.fenverio.model;

/**
 * A story of the home-screen widget.
 */
public class WidgetNews {

    private String title;
    private String image;
    private String permalink;
    /**
     * The underscore keeps this field name equal to its JSON key.
     */
    private String published_date;
    private String year;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getPublished_date() {
        return published_date;
    }

    public String getYear() {
        return year;
    }
}
