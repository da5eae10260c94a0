package com.fenverio.ui.newsDetail

import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.utils.loadImage

/**
 * Syncs the sticky player and play/pause controls with the current audio. An empty title means no
 * audio, so the player and drag frame are hidden.
 */
internal class AudioInfoObserver(private val activity: NewsDetailActivity): Function1<AudioInfo, Unit> {
    override fun invoke(t: AudioInfo) {
        val audioInfo = t
        val binding = activity.binding
        if (audioInfo.title.isNotEmpty()) {
            
            // The drag frame is made visible only while the sticky player root is GONE.
            if (binding.stickyPlayerInclude.root.visibility == View.GONE)
                binding.draggableFrameLayout.visibility = View.VISIBLE


            binding.stickyPlayerInclude.stickyTitle.text = audioInfo.title
            binding.stickyPlayerInclude.stickyTitleDescription.text = audioInfo.subTitle

            // An empty image URL leaves the icon that is already shown.
            if (audioInfo.image.isNotEmpty()) {
                binding.stickyPlayerInclude.musicIcon.loadImage(audioInfo.image)
            }
            val playing = audioInfo.isPlaying

            if (playing) {
                binding.fabMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_sticky_pause
                    )
                )
                binding.circularProgressBar.visibility = View.VISIBLE
                binding.stickyPlayerInclude.play.visibility = View.GONE
                binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                // The article's own play/pause containers switch only when this audio matches the
                // activity's track by both title and URL.
                if (audioInfo.title == activity.audioInfo.title && audioInfo.audioUrl == activity.audioInfo.audioUrl) {
                    binding.musicIconPlayContainer.visibility = View.GONE
                    binding.musicIconPauseContainer.visibility = View.VISIBLE
                }
                // A zero delay starts seek bar updates at once. The paused branch removes the same
                // runnable, so updates stop.
                activity.updateSeekBarHandler.postDelayed(activity.updateSeekBarRunnable, 0)
            } else {
                // INVISIBLE keeps the progress bar's layout space, unlike GONE.
                binding.circularProgressBar.visibility = View.INVISIBLE
                binding.fabMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_sticky_play
                    )
                )

                binding.stickyPlayerInclude.play.visibility = View.VISIBLE
                binding.stickyPlayerInclude.pause.visibility = View.GONE
                if (audioInfo.title == activity.audioInfo.title && audioInfo.audioUrl == activity.audioInfo.audioUrl) {
                    binding.musicIconPlayContainer.visibility = View.VISIBLE
                    binding.musicIconPauseContainer.visibility = View.GONE
                }
                activity.updateSeekBarHandler.removeCallbacks(activity.updateSeekBarRunnable)
            }

        } else {
            binding.stickyPlayerInclude.root.visibility = View.GONE
            binding.draggableFrameLayout.visibility = View.GONE
            binding.musicIconPlayContainer.visibility = View.VISIBLE
            binding.musicIconPauseContainer.visibility = View.GONE
        }

    }


}
