/*
 * Row of the BOOKMARK_ID table managed by BookmarkIdDao. Here id is the local key set on insert,
 * and serverNewsId is read from JSON under server_news_id.
 */
package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server id of a saved story.
 */
public class BookmarkId {

    private Long id;
    @SerializedName(value = "server_news_id")
    private Long serverNewsId;

    public BookmarkId(Long id, Long serverNewsId) {
        this.id = id;
        this.serverNewsId = serverNewsId;
    }

    public BookmarkId() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getServerNewsId() {
        return serverNewsId;
    }

    public void setServerNewsId(Long serverNewsId) {
        this.serverNewsId = serverNewsId;
    }

}
