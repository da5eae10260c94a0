/*
 * Updates a news detail screen's sticky mini-player and in-page play/pause icons from each
 * AudioInfo update. An instance is tied to one of two activity kinds, and invoke sends
 * opinion-screen updates to invokeForOpinion. An empty title hides the player. Otherwise the
 * title, subtitle and image are shown, and the play/pause controls follow isPlaying. While
 * playing, the seek-bar runnable is posted on the activity's handler; when paused, it is removed.
 */
package com.fenverio.ui.newsDetail

import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.utils.loadImage
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible


/**
 * The two public constructors each fill exactly one of these nullable fields. The `!!` in invoke
 * relies on that: when opinionActivity is null, detailActivity is not.
 */
internal class AudioInfoObserver private constructor(
    private val detailActivity: NewsDetailActivity?,
    private val opinionActivity: NewsDetailOpinionActivity?
) : Function1<AudioInfo, Unit> {
    constructor(activity: NewsDetailActivity) : this(activity, null)
    constructor(activity: NewsDetailOpinionActivity) : this(null, activity)

    override fun invoke(audioInfo: AudioInfo) {
        // The opinion screen takes priority; invokeForOpinion returns Unit, so its call can be
        // returned directly.
        if (opinionActivity != null) return invokeForOpinion(opinionActivity, audioInfo)
        val activity = detailActivity!!
        val binding = activity.binding
        // An empty title means no audio is loaded, and the else branch resets every player view.
        if (audioInfo.title.isNotEmpty()) {
            
            // Only the draggable frame is revealed, and only when the sticky player is GONE; the
            // sticky root's own visibility is left as it is here.
            if (binding.stickyPlayerInclude.root.visibility == View.GONE)
                binding.draggableFrameLayout.visibility = View.VISIBLE


            binding.stickyPlayerInclude.stickyTitle.text = audioInfo.title
            binding.stickyPlayerInclude.stickyTitleDescription.text = audioInfo.subTitle

            // An empty image URL skips loading, so the icon keeps whatever image it last showed.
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
                // While playing, the progress bar is VISIBLE; when paused, it is INVISIBLE rather
                // than GONE, so it keeps its layout space.
                binding.circularProgressBar.visibility = View.VISIBLE
                binding.stickyPlayerInclude.play.visibility = View.GONE
                binding.stickyPlayerInclude.pause.visibility = View.VISIBLE
                // The in-page icons flip only when both title and URL match this screen's own
                // audio. If another story is playing, they stay unchanged.
                if (audioInfo.title == activity.audioInfo.title && audioInfo.audioUrl == activity.audioInfo.audioUrl) {
                    binding.musicIconPlayContainer.visibility = View.GONE
                    binding.musicIconPauseContainer.visibility = View.VISIBLE
                }
                // A zero delay queues the seek-bar runnable for the handler's next pass; the
                // paused branch removes it again.
                activity.updateSeekBarHandler.postDelayed(activity.updateSeekBarRunnable, 0)
            } else {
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
            // No audio: hide the sticky player and frame, and put the in-page icon back to its
            // play state.
            binding.stickyPlayerInclude.root.visibility = View.GONE
            binding.draggableFrameLayout.visibility = View.GONE
            binding.musicIconPlayContainer.visibility = View.VISIBLE
            binding.musicIconPauseContainer.visibility = View.GONE
        }

    }

    /**
     * Same logic as invoke, but it compares against currentAudioInfo and uses the KTX properties.
     * Setting isGone or isInvisible to true sets GONE or INVISIBLE.
     */
    private fun invokeForOpinion(activity: NewsDetailOpinionActivity, audioInfo: AudioInfo) {
        if (audioInfo.title.isNotEmpty()) {
            with(activity.binding) {
                if (stickyPlayerInclude.root.isGone) {
                    draggableFrameLayout.isVisible = true
                }
                stickyPlayerInclude.stickyTitle.text = audioInfo.title
                stickyPlayerInclude.stickyTitleDescription.text = audioInfo.subTitle
                if (audioInfo.image.isNotEmpty()) {
                    stickyPlayerInclude.musicIcon.loadImage(audioInfo.image)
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


                    // Started here, and removed in the paused branch below.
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
            activity.binding.stickyPlayerInclude.root.isGone = true
            activity.binding.draggableFrameLayout.isGone = true
            activity.binding.musicIconPlayContainer.isVisible = true
            activity.binding.musicIconPauseContainer.isGone = true
        }
    }
}
