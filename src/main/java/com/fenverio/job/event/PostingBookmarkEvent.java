/*
 * EventBus message posted when a bookmark is toggled locally, carrying the updated bookmark row to
 * subscribers.
 */
package com.fenverio.job.event;

import com.fenverio.model.tablemodel.BookmarkNews;

public class PostingBookmarkEvent {

    BookmarkNews bookmarkNews;

    public PostingBookmarkEvent(BookmarkNews bookmarkNews) {
        this.bookmarkNews = bookmarkNews;
    }

    public BookmarkNews getBookmarkNews() {
        return bookmarkNews;
    }
}
