/*
 * Binds one episode row: title, episode number, read time and image, with the divider hidden on
 * the last row. Audio episodes register callbacks with PlaybackManager keyed by the episode's
 * sound link, so playback changes after bind flip the iv and ivMute icons. The starting icons come
 * from the playingAudio snapshot given at build time. Other episodes show the video duration and
 * make the whole row clickable. Unbind passes the same play and pause callbacks back to
 * PlaybackManager and clears the loaded image.
 */
package com.fenverio.ui.audioAll.binder

import android.content.Context
import android.view.View
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.EpisodeDetail
import com.fenverio.databinding.EpisodeItemListBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

/**
 * lastIndex and index only decide the divider. playingAudio is taken when the controller builds
 * this model, so it can be out of date by the time bind runs.
 */
class EpisodeAllBindingModel(val newsListener: NewsItemClickListener, val episode: EpisodeDetail, val lastIndex: Int, val index: Int, val context: Context, val playingAudio: AudioInfo?) : ViewBindingKotlinModel<EpisodeItemListBinding>(R.layout.episode_item_list) {
    // This row's play and pause callbacks, taken out of PlaybackManager again on unbind.
    private var playCallback: () -> Unit = {}
    private var pauseCallback: () -> Unit = {}
    override fun EpisodeItemListBinding.bind() { val binding = this
        with(binding) {
            tvShowTitleAndEpisode.text = episode.title
            tvDays.text = "Episode : ${episode.episode_no}"
            tvTime.text = episode.read_time
            episode.featured_image?.let { ivShowIcon.loadImageWithPlaceholder(it) }
            // With five episodes lastIndex is 4, so only the row at index 4 hides its divider, and
            // INVISIBLE keeps the row height unchanged.
            if (lastIndex == index) {
                div.visibility = View.INVISIBLE
            } else {
                div.visibility = View.VISIBLE
            }
            // Set on every bind, so a row now showing another episode, audio or not, is left alone.
            iv.tag = episode
            if (episode.is_audio == 1) {
                // These callbacks keep the icons in step when playback changes after bind. A
                // visible iv means playing and a visible ivMute means not playing. Play and pause
                // act only while the row still shows this episode.
                PlaybackManager.instance.addAudioCallback(episode.sound_link ?: "") {
                    binding.iv.visibility = View.INVISIBLE
                    binding.ivMute.visibility = View.VISIBLE
                }
                // Kept in fields so unbind can pass these exact lambda instances back to
                // removeAudioCallbacks.
                playCallback = {
                    if (binding.iv.tag === episode) {
                        binding.iv.visibility = View.VISIBLE
                        binding.ivMute.visibility = View.INVISIBLE
                    }
                }
                PlaybackManager.instance.addAudioPlayCallback(episode.sound_link ?: "", playCallback)
                pauseCallback = {
                    if (binding.iv.tag === episode) {
                        binding.iv.visibility = View.INVISIBLE
                        binding.ivMute.visibility = View.VISIBLE
                    }
                }
                PlaybackManager.instance.addAudioPauseCallback(episode.sound_link ?: "", pauseCallback)
                iv.visibility = View.INVISIBLE
                ivMute.visibility = View.VISIBLE
                videoDuration.visibility = View.GONE
                var isPlayerPlaying: Boolean? = playingAudio?.isPlaying

                // String?.equals counts two nulls as equal, so with no playing audio and no sound
                // link this branch runs. isPlayerPlaying is then null, so the row still shows
                // ivMute.
                if (playingAudio?.audioUrl.equals(episode.sound_link, ignoreCase = false)) {
                        if (isPlayerPlaying == true) {
                            binding.iv.visibility = View.VISIBLE
                            binding.ivMute.visibility = View.INVISIBLE
                        } else {
                            binding.iv.visibility = View.INVISIBLE
                            binding.ivMute.visibility = View.VISIBLE
                        }
                } else {
                    binding.iv.visibility = View.INVISIBLE
                    binding.ivMute.visibility = View.VISIBLE
                }
                // The listener gets code 0 from the playing icon and code 1 from the not-playing
                // icon.
                iv.setOnClickListener(ClickAction(newsListener, episode, 0))
                ivMute.setOnClickListener(ClickAction(newsListener, episode, 1))
            } else {
                ivMute.visibility = View.GONE
                iv.visibility = View.GONE
                videoDuration.visibility = View.VISIBLE
                // A non-audio row is tappable as a whole and plays the episode's video.
                root.setOnClickListener(ClickAction(newsListener, episode, 5))
            }
        }
    }

    override fun EpisodeItemListBinding.unbind() {
        // Uses the same key as bind, the sound_link or an empty string, so the removal matches
        // what was added. Non-audio rows pass their initial empty lambdas.
        PlaybackManager.instance.removeAudioCallbacks(episode.sound_link ?: "", playCallback, pauseCallback)
        ivShowIcon.clearImage()
    }
}
