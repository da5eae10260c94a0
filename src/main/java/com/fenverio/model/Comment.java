package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A reader's comment on a story.
 */
public class Comment {

    @SerializedName(value = "comment_id")
    private String commentId;
    private String comment;
    private String date;
    @SerializedName(value = "fullname")
    private String fullName;
    private String status;

    public String getCommentId() {
        return commentId;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getFullName() {
        return fullName;
    }

    public String getStatus() {
        return status;
    }

    /** The first letters of the first and last words of the name, e.g. "RS" for "Ram Sharma". */
    public String getNameInitials() {
        if (fullName == null || fullName.trim().isEmpty()) {
            return "";
        }
        String[] words = fullName.trim().split("\\s+");
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase();
    }
}
