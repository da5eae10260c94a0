/*
 * Listens to scroll-state changes of a RecyclerView. It asks the activity to update its sticky
 * player only when the user starts dragging.
 */
package com.fenverio.ui.audioAll

import androidx.recyclerview.widget.RecyclerView

class SavedArticleScrollListener(val activity: AudioAllActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The super call keeps the base OnScrollListener behaviour before this class adds its own.
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            // Idle and settling only print to standard output and leave the sticky player alone.
            RecyclerView.SCROLL_STATE_IDLE ->
                // The RecyclerView is not scrolling
                println("The RecyclerView is not scrolling")

            // Dragging starts when the user touches and moves the list. This is the only state
            // that calls back into the activity.
            RecyclerView.SCROLL_STATE_DRAGGING ->

                activity.updateStickyPlayerVisibility()

            RecyclerView.SCROLL_STATE_SETTLING ->
                println("Scroll Settling")
        }



    }
}
