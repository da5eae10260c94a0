/*
 * A callback the comment adaptor calls to request deleting a comment.
 */
package com.fenverio.ui.newDetails.comment.adaptor

interface CommentUserListener {
    fun onDeleteUserComment(id: String, position: Int)
}
