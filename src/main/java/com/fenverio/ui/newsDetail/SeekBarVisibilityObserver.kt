/*
 * Shows or hides the sticky player's seek bar and both time labels whenever the observed radio
 * flag changes.
 */
package com.fenverio.ui.newsDetail

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

internal class SeekBarVisibilityObserver(
    private val activity: NewsDetailOpinionActivity
) : (Boolean?) -> Unit {
    override fun invoke(fromRadio: Boolean?) {
        // A null flag leaves all three views unchanged.
        fromRadio?.let {
            with(activity.binding) {
                // true hides the seek bar and the time labels
                if (fromRadio) {
                    // isInvisible keeps each view's layout space, so the player layout holds its
                    // size while these are hidden.
                    stickyPlayerInclude.seekBar.isInvisible = true
                    stickyPlayerInclude.tvAudioTime.isInvisible = true
                    stickyPlayerInclude.tvAudioTotalTime.isInvisible = true
                } else {
                    stickyPlayerInclude.seekBar.isVisible = true
                    stickyPlayerInclude.tvAudioTime.isVisible = true
                    stickyPlayerInclude.tvAudioTotalTime.isVisible = true
                }
            }
        }
    }
}
