/*
 * Reacts to scroll-state changes of a RecyclerView: only a user drag asks the activity to update
 * the sticky player's visibility.
 */
package com.fenverio.ui.audioAll

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(private val activity: AudioAllActivity): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            // Idle and settling states only print to standard output.
            RecyclerView.SCROLL_STATE_IDLE -> println("The RecyclerView is not scrolling")
            RecyclerView.SCROLL_STATE_DRAGGING -> activity.updateStickyPlayerVisibility()
            RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
        }
    }
}
