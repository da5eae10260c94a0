/*
 * Notified with the position of a long-pressed bookmark list item.
 */
package com.fenverio.listener;

public interface BookmarkItemLongClickListener {
    void setOnBookmarkItemLongClicked(int position);
}
