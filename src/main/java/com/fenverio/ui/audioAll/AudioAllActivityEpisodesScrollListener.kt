/*
 * Watches an episodes RecyclerView and has AudioAllActivity refresh its sticky player each time a
 * drag starts.
 */
package com.fenverio.ui.audioAll

import androidx.recyclerview.widget.RecyclerView

class AudioAllActivityEpisodesScrollListener(private val activity: AudioAllActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Settling and idle fall through this when with no effect.
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // The RecyclerView is being dragged
                activity.updateStickyPlayerVisibility()
            }
        }
    }


}
