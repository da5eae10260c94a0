package com.fenverio.ui.common

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.ui.newDetails.comment.adaptor.CommentActivityAdaptor

/**
 * Swiping a comment sideways asks to delete it. Only the reader's own comments (user id userid)
 * can be swiped; the row stays until the adapter removes it.
 */
class SwipeToDeleteCallback(private val adaptor: CommentActivityAdaptor, private val userid: String) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || userid.isEmpty() || adaptor.getCommentUserId(position) != userid) return 0
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        adaptor.notifyItemChanged(position)
        adaptor.delete(position)
    }
}
