/*
 * Shows or hides the sticky player's seek bar and both time labels together, based on a nullable
 * Boolean. True makes all three INVISIBLE, false makes them VISIBLE, and null changes nothing.
 */
package com.fenverio.ui.newsDetail

import android.view.View

class AudioStateSeekBarObserver(val activity: NewsDetailLiveActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val invisibleSeekBar = value as Boolean?
        invisibleSeekBar?.let { isHide ->
            when (isHide) {
                true -> {
                    // INVISIBLE rather than GONE keeps the space these views take in the layout,
                    // so the rest of the player keeps its place.
                    activity.binding.stickyPlayerInclude.seekBar.visibility = View.INVISIBLE
                    activity.binding.stickyPlayerInclude.tvAudioTime.visibility = View.INVISIBLE
                    activity.binding.stickyPlayerInclude.tvAudioTotalTime.visibility =
                        View.INVISIBLE
                }

                else -> {
                    activity.binding.stickyPlayerInclude.seekBar.visibility = View.VISIBLE
                    activity.binding.stickyPlayerInclude.tvAudioTime.visibility = View.VISIBLE
                    activity.binding.stickyPlayerInclude.tvAudioTotalTime.visibility = View.VISIBLE
                }
            }
        }
    }
}
