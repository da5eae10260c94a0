/*
 * Reports a bookmark tap with its two text views and item position.
 */
package com.fenverio.listener;

import android.widget.TextView;

public interface BookmarkClickListener {
    void onBookmarkClicked(TextView tvBookmark, TextView tvBookmarkedCustomAlert,int position);
}
