/*
 * Reacts to each AudioInfo handed to it by updating the sticky player and the floating button on
 * NewsDetailLiveActivity. A non-empty title shows the player with its title, subtitle and optional
 * image. It then switches the play and pause icons by the playing flag and starts or stops the
 * seek-bar updater. An empty title hides the player layers instead.
 */
package com.fenverio.ui.newsDetail

import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.utils.loadImage

/**
 * It is a plain function type, so it can be passed anywhere a (Any) -> Unit callback is expected.
 * The cast on the first line throws ClassCastException if anything other than an AudioInfo
 * arrives.
 */
class AudioStateInfoObserver(val activity: NewsDetailLiveActivity) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val audioInfo = value as AudioInfo
        if (audioInfo.title.length > 0) {
            // Only the draggable frame is revealed here, and the sticky root's own visibility is
            // left as it is.
            if (activity.binding.stickyPlayerInclude.root.visibility == View.GONE) {
                activity.binding.draggableFrameLayout.visibility = View.VISIBLE
            }
            activity.binding.stickyPlayerInclude.stickyTitle.text = audioInfo.title
            activity.binding.stickyPlayerInclude.stickyTitleDescription.text = audioInfo.subTitle

            // An empty image string leaves whatever icon was loaded before in place.
            if (audioInfo.image.length > 0) {
                activity.binding.stickyPlayerInclude.musicIcon.loadImage(audioInfo.image)
            }

            if (audioInfo.isPlaying) {
                activity.binding.fabMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_sticky_pause
                    )
                )
                activity.binding.circularProgressBar.visibility = View.VISIBLE
                activity.binding.stickyPlayerInclude.play.visibility = View.GONE
                activity.binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                // The in-page play and pause containers change only when this state belongs to the
                // audio the page itself holds, matched on both title and URL. State for other
                // audio leaves them untouched.
                if (audioInfo.title == activity.currentAudioInfo.title && audioInfo.audioUrl == activity.currentAudioInfo.audioUrl) {
                    activity.binding.musicIconPlayContainer.visibility = View.GONE
                    activity.binding.musicIconPauseContainer.visibility = View.VISIBLE
                }
                // A zero delay posts the seek-bar runnable to run as soon as the handler's queue
                // reaches it.
                activity.updateSeekBarHandler.postDelayed(activity.updateSeekBarRunnable, 0)
            } else {
                activity.binding.circularProgressBar.visibility = View.INVISIBLE
                activity.binding.fabMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_sticky_play
                    )
                )
                activity.binding.stickyPlayerInclude.play.visibility = View.VISIBLE
                activity.binding.stickyPlayerInclude.pause.visibility = View.GONE
                if (audioInfo.title == activity.currentAudioInfo.title && audioInfo.audioUrl == activity.currentAudioInfo.audioUrl) {
                    activity.binding.musicIconPlayContainer.visibility = View.VISIBLE
                    activity.binding.musicIconPauseContainer.visibility = View.GONE
                }
                // Removing the callbacks drops any pending seek-bar update, so the bar stops
                // moving while paused.
                activity.updateSeekBarHandler.removeCallbacks(activity.updateSeekBarRunnable)
            }
        } else {
            // An empty title means there is nothing to show. Both player layers are hidden and the
            // in-page control is reset to its play state.
            activity.binding.stickyPlayerInclude.root.visibility = View.GONE
            activity.binding.draggableFrameLayout.visibility = View.GONE
            activity.binding.musicIconPlayContainer.visibility = View.VISIBLE
            activity.binding.musicIconPauseContainer.visibility = View.GONE
        }
    }
}
