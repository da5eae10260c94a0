package com.fenverio.ui.newsDetail

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.utils.loadImage

/**
 * Keeps the sticky player, the floating button and the in-page icons in step with the latest audio
 * info. An empty title means there is no audio, and the player is hidden.
 */
internal class AudioInfoObserver(
    private val activity: NewsDetailOpinionActivity
) : (AudioInfo) -> Unit {
    override fun invoke(audioInfo: AudioInfo) {
        if (audioInfo.title.isNotEmpty()) {
            with(activity.binding) {
                // The draggable frame is revealed only while the sticky player itself is gone.
                if (stickyPlayerInclude.root.isGone) {
                    draggableFrameLayout.isVisible = true
                }
                stickyPlayerInclude.stickyTitle.text = audioInfo.title
                stickyPlayerInclude.stickyTitleDescription.text = audioInfo.subTitle
                // An empty image URL leaves the previous icon in place.
                if (audioInfo.image.isNotEmpty()) {
                    loadImage(stickyPlayerInclude.musicIcon, audioInfo.image)
                }
                if (audioInfo.isPlaying) {
                    fabMenuIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_sticky_pause
                        )
                    )
                    circularProgressBar.isVisible = true
                    stickyPlayerInclude.play.isGone = true
                    stickyPlayerInclude.pause.isVisible = true

                    // Only toggle the in-page play/pause icons when this article's audio is the one playing
                    if (audioInfo.title == activity.currentAudioInfo.title &&
                        audioInfo.audioUrl == activity.currentAudioInfo.audioUrl
                    ) {
                        musicIconPlayContainer.isGone = true
                        musicIconPauseContainer.isVisible = true
                    }


                    // A zero delay starts the seek bar update loop at once. The paused branch
                    // removes this same runnable.
                    activity.updateSeekBarHandler
                        .postDelayed(activity.updateSeekBarRunnable, 0)
                } else {
                    circularProgressBar.isInvisible = true
                    fabMenuIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_sticky_play
                        )
                    )
                    stickyPlayerInclude.play.isVisible = true
                    stickyPlayerInclude.pause.isGone = true

                    if (audioInfo.title == activity.currentAudioInfo.title &&
                        audioInfo.audioUrl == activity.currentAudioInfo.audioUrl
                    ) {
                        musicIconPlayContainer.isVisible = true
                        musicIconPauseContainer.isGone = true
                    }


                    activity.updateSeekBarHandler
                        .removeCallbacks(activity.updateSeekBarRunnable)
                }
            }
        } else {
            // With no audio, the in-page icons go back to showing play.
            activity.binding.stickyPlayerInclude.root.isGone = true
            activity.binding.draggableFrameLayout.isGone = true
            activity.binding.musicIconPlayContainer.isVisible = true
            activity.binding.musicIconPauseContainer.isGone = true
        }
    }
}
