/*
 * Binds one audio news row in a list, showing its title, thumbnail and divider and switching
 * between two icons: iv while this item's audio plays, ivMute otherwise. Bind registers stop, play
 * and pause callbacks with the shared PlaybackManager singleton, keyed by the audio link. It then
 * sets news.isPlaying from the playingAudio snapshot passed in. A tap on either icon calls the
 * manager's stop callback while the item plays, or asks the listener to play it otherwise. Unbind
 * hands the play and pause callbacks to removeAudioCallbacks, so each bind should be paired with
 * an unbind.
 */
package com.fenverio.ui.multimedia.binder

import android.view.View
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemMediaAudioNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class MultimediaAudioNewsBindingModel

    (
    val news: News,
    val listener : NewsItemClickListener,
    val lastIndex: Int,
    val index: Int,
    val playingAudio: AudioInfo?
) : ViewBindingKotlinModel<ItemMediaAudioNewsLayoutBinding>(R.layout.item_media_audio_news_layout) {
    // This row's play and pause callbacks, taken out of PlaybackManager again on unbind.
    private var playCallback: () -> Unit = {}
    private var pauseCallback: () -> Unit = {}

    override fun ItemMediaAudioNewsLayoutBinding.bind() { val binding = this

        val audioLink = news.audioLink
        // The stop callback has no tag check, unlike the play and pause callbacks below. It always
        // resets the icons and clears the flag. A null link registers under the empty string.
        PlaybackManager.instance.addAudioCallback(audioLink ?: "") {
            binding.iv.visibility = View.INVISIBLE
            binding.ivMute.visibility = View.VISIBLE
            news.isPlaying = false
        }

        // Play and pause change the icons only while the row still shows this item.
        binding.iv.tag = news
        playCallback = {
            if (binding.iv.tag === news) {
                binding.iv.visibility = View.VISIBLE
                binding.ivMute.visibility = View.INVISIBLE
            }
            news.isPlaying = true
        }
        PlaybackManager.instance.addAudioPlayCallback(audioLink ?: "", playCallback)
        pauseCallback = {
            if (binding.iv.tag === news) {
                binding.iv.visibility = View.INVISIBLE
                binding.ivMute.visibility = View.VISIBLE
            }
            news.isPlaying = false
        }
        PlaybackManager.instance.addAudioPauseCallback(audioLink ?: "", pauseCallback)

        binding.tvItNewsTitle.text = "${news.title} "

        // Only the last row hides its divider. With lastIndex 4, the row with index 4 gets
        // INVISIBLE and rows 0 to 3 stay VISIBLE.
        if (lastIndex == index)
            binding.div.visibility = View.INVISIBLE
        else binding.div.visibility = View.VISIBLE

        // With no thumb_path nothing is loaded, so the view keeps whatever unbind's clearImage
        // left.
        news.thumb_path?.let {
            binding.ivNewsImage.loadImageWithPlaceholder(it)
        }


        binding.root.setOnClickListener {

            listener.onNewsDetailOpen(news)
        }

        // Only an exact, case-sensitive URL match counts. A null snapshot or a different URL marks
        // the item as not playing, whatever news.isPlaying held before.
        if (playingAudio != null && playingAudio.audioUrl.equals(audioLink, ignoreCase = false)) {
            if (playingAudio?.isPlaying!!) {
                news.isPlaying = true
            } else {
                news.isPlaying = false
            }
        } else {
            news.isPlaying = false
        }

        // The icons follow the flag set just above, and reassigning isPlaying here leaves its
        // value unchanged.
        if (!news.isPlaying) {
            binding.iv.visibility = View.INVISIBLE
            binding.ivMute.visibility = View.VISIBLE
            news.isPlaying = false
        } else {
            binding.iv.visibility = View.VISIBLE
            binding.ivMute.visibility = View.INVISIBLE
            news.isPlaying = true
        }

        // Both icons run the same toggle. stopAudioCallback is nullable, so a stop tap does
        // nothing while it is unset.
        binding.iv.setOnClickListener {

            if (news.isPlaying) PlaybackManager.instance.stopAudioCallback?.invoke() else listener.onNewsAudioPlay(news)
        }

        binding.ivMute.setOnClickListener {

            if (news.isPlaying) PlaybackManager.instance.stopAudioCallback?.invoke() else listener.onNewsAudioPlay(news)
        }

        // This runs last, so a null or empty link hides both icons whatever play state was set
        // above. The click listeners stay attached.
        if (audioLink == null) {
            binding.iv.visibility = View.INVISIBLE
            binding.ivMute.visibility = View.INVISIBLE
        } else {
            if (audioLink.isEmpty()) {
                binding.iv.visibility = View.INVISIBLE
                binding.ivMute.visibility = View.INVISIBLE
            }
        }
    }

    override fun ItemMediaAudioNewsLayoutBinding.unbind() { val binding = this
        // Uses the same key as bind, so a null link maps to the empty string again.
        PlaybackManager.instance.removeAudioCallbacks(news.audioLink ?: "", playCallback, pauseCallback)
        binding.ivNewsImage.clearImage()
    }
}
