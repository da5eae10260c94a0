/*
 * Notified with the position of a tapped comment list item.
 */
package com.fenverio.listener;

public interface CommentItemClickListener {
    void setOnCommentItemClick(int position);
}
