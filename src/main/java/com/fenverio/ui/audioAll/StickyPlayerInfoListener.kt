/*
 * Updates the sticky player and floating button from each AudioInfo: text, image, play or pause
 * icons, and starts or stops the handler runnable that refreshes the seek bar.
 */
package com.fenverio.ui.audioAll

import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.utils.loadImage

internal class StickyPlayerInfoListener(private val activity: AudioAllActivity) :
    Function1<AudioInfo, Unit> {

    override fun invoke(audioInfo: AudioInfo) {
        // An empty title means nothing to play, so the else branch hides both the sticky player
        // and its draggable frame.
        if (audioInfo.title.isNotEmpty()) {

            // The frame is made visible only while the sticky player itself is gone; otherwise its
            // visibility is left unchanged.
            if (activity.binding.stickyPlayerInclude.root.visibility == View.GONE) {
                activity.binding.draggableFrameLayout.visibility = View.VISIBLE
            }

            activity.binding.stickyPlayerInclude.stickyTitle.text = audioInfo.title
            activity.binding.stickyPlayerInclude.stickyTitleDescription.text = audioInfo.subTitle

            // An empty image string keeps whatever image was loaded before.
            if (audioInfo.image.isNotEmpty()) {
                activity.binding.stickyPlayerInclude.musicIcon.loadImage(audioInfo.image)
            }

            val playing = audioInfo.isPlaying

            val handler = activity.updateSeekBarHandler
            val runnable = activity.updateSeekBarRunnable

            if (playing) {

                activity.binding.fabMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_sticky_pause
                    )
                )

                activity.binding.circularProgressBar.visibility = View.VISIBLE

                // show the pause button
                activity.binding.stickyPlayerInclude.play.visibility = View.GONE
                activity.binding.stickyPlayerInclude.pause.visibility = View.VISIBLE

                // Posting with zero delay runs the runnable on the handler's next pass; it is
                // posted again on every playing update.
                handler.postDelayed(runnable, 0L)

            } else {

                // INVISIBLE hides the progress ring but keeps its layout space.
                activity.binding.circularProgressBar.visibility = View.INVISIBLE

                activity.binding.fabMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_sticky_play
                    )
                )

                // show the play button
                activity.binding.stickyPlayerInclude.play.visibility = View.VISIBLE
                activity.binding.stickyPlayerInclude.pause.visibility = View.GONE

                // Removes every pending post of the runnable, so the seek bar stops updating while
                // paused.
                handler.removeCallbacks(runnable)
            }
        } else {
            activity.binding.stickyPlayerInclude.root.visibility = View.GONE
            activity.binding.draggableFrameLayout.visibility = View.GONE
        }
    }
}
