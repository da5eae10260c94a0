/*
 * Refreshes the sticky player's visibility whenever the user starts dragging the list. The idle
 * and settling states only print to standard output.
 */
package com.fenverio.ui.newsDetail

import androidx.recyclerview.widget.RecyclerView

class NewsDetailLiveScrollListener(
    private val activity: NewsDetailLiveActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Settling after a fling does not trigger the update; only a new drag does.
                activity.updateStickyPlayerVisibility()
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                println("The RecyclerView is not scrolling")
            }

            RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
        }
    }
}
