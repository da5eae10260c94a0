/*
 * Declares the accessors every story record offers, so code that lists, shows or bookmarks stories
 * can treat any implementation alike; the bookmark flag can be set from a boolean or an int, and
 * the server id has a getter but no setter.
 */
package com.fenverio.model.tablemodel;

import com.fenverio.model.Categorizable;

import java.util.Date;

/**
 * A story as the news lists, the detail screens and the bookmarks handle it.
 */
public interface News extends Categorizable {

    Long getId();

    void setId(Long id);

    String getTitle();

    void setTitle(String title);

    String getAuthor();

    void setAuthor(String author);

    String getSummary();

    void setSummary(String summary);

    String getNepaliDateTime();

    void setNepaliDateTime(String nepaliDateTime);

    String getImageUrl();

    void setImageUrl(String imageUrl);

    String getVideoUrl();

    void setVideoUrl(String videoUrl);

    Date getCreatedDate();

    void setCreatedDate(Date createdDate);

    String getPermalink();

    void setPermalink(String permalink);

    Long getCategoryId();

    void setCategoryId(Long categoryId);

    boolean isBookMarked();

    void setBookmarked(boolean bookmarked);

    /**
     * A second setter for the same flag, for callers that hold it as a number rather than a
     * boolean.
     */
    void setBookmarked(int bookmarked);

    String getNewsDate();

    void setNewsDate(String newsDate);

    Long getServerId();

    String getFullDate();

    String getCatSlug();

    void setCatSlug(String catSlug);
}
