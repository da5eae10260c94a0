/*
 * Shows or hides the sticky player's seek bar and both time labels together, following an overflow
 * flag.
 */
package com.fenverio.ui.audioAll

import android.view.View

internal class StickyPlayerVisibilityListener(private val activity: AudioAllActivity) :
    Function1<Boolean?, Unit> {

    override fun invoke(isOverflowShow: Boolean?) {
        // A null flag changes nothing.
        isOverflowShow?.let {
            if (it) {
                // INVISIBLE rather than GONE keeps the space these views take, so the sticky
                // player's layout does not move.
                activity.binding.stickyPlayerInclude.seekBar.visibility = View.INVISIBLE
                activity.binding.stickyPlayerInclude.tvAudioTime.visibility = View.INVISIBLE
                activity.binding.stickyPlayerInclude.tvAudioTotalTime.visibility = View.INVISIBLE
            } else {
                activity.binding.stickyPlayerInclude.seekBar.visibility = View.VISIBLE
                activity.binding.stickyPlayerInclude.tvAudioTime.visibility = View.VISIBLE
                activity.binding.stickyPlayerInclude.tvAudioTotalTime.visibility = View.VISIBLE
            }
        }
    }
}
