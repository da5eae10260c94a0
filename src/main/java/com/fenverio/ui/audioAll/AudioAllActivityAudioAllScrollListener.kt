/*
 * Watches the scroll state of an AudioAllActivity list and asks the activity to update its sticky
 * player when the user starts dragging. The settling and idle states only print to standard
 * output.
 */
package com.fenverio.ui.audioAll

import androidx.recyclerview.widget.RecyclerView

class AudioAllActivityAudioAllScrollListener(private val activity: AudioAllActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // The update runs once per state change, not once per scrolled pixel, since onScrolled is
        // not overridden.
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // The RecyclerView is being dragged
                activity.updateStickyPlayerVisibility()
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // The RecyclerView is settling
                println("Scroll Settling")
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // The RecyclerView is not scrolling
                println("The RecyclerView is not scrolling")
            }
        }
    }


}
