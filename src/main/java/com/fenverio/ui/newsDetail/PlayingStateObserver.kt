package com.fenverio.ui.newsDetail

import android.view.View

/**
 * Shows or hides the sticky player's seek bar and both time labels. True hides them with
 * INVISIBLE, so they keep their space; false shows them.
 */
internal class PlayingStateObserver(private val activity: NewsDetailActivity): Function1<Boolean?, Unit> {
    override fun invoke(isReportStream: Boolean?) {
        // A null value skips the block and leaves the views as they are.
        isReportStream?.apply {
            if (isReportStream) {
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
