/*
 * Holds one of the reader's comments as Gson fills it from JSON. It has no setters, so every value
 * comes from parsing, and ids and dates alike arrive as strings.
 */
package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A comment the signed-in reader wrote, with the story it is on.
 */
public class UserComment {

    @SerializedName(value = "comment_id")
    private String commentId;
    private String comment;
    @SerializedName(value = "nepali_date")
    private String nepaliDate;
    @SerializedName(value = "news_date")
    private String newsDate;
    /**
     * A String here, while ReadingAI keeps newsId as a Long, so matching the two needs a
     * conversion.
     */
    @SerializedName(value = "news_id")
    private String newsId;
    @SerializedName(value = "news_title")
    private String newsTitle;
    private String status;
    private String permalink;

    public String getCommentId() {
        return commentId;
    }

    public String getComment() {
        return comment;
    }

    public String getNepaliDate() {
        return nepaliDate;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getPermalink() {
        return permalink;
    }
}
