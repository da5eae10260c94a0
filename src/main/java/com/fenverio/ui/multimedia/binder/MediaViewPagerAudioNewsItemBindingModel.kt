package com.fenverio.ui.multimedia.binder

import android.view.View
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.KantipurSoundData
import com.fenverio.databinding.ItemMediaViewpagerAudioNewsLayoutBinding
import com.fenverio.ui.common.interface_.MultimediaItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class MediaViewPagerAudioNewsItemBindingModel(
    var listener: NewsItemClickListener,
    val news: KantipurSoundData,
    val mediaListener: MultimediaItemClickListener,
    val playingAudio: AudioInfo?
) : ViewBindingKotlinModel<ItemMediaViewpagerAudioNewsLayoutBinding>(R.layout.item_media_viewpager_audio_news_layout) {
    // This row's play and pause callbacks, taken out of PlaybackManager again on unbind.
    private var playCallback: () -> Unit = {}
    private var pauseCallback: () -> Unit = {}
    override fun ItemMediaViewpagerAudioNewsLayoutBinding.bind() {

        // A null sound_link falls back to the key "", shared by every item without a link. This
        // replaces any earlier callback for the key, while play/pause callbacks append on every
        // bind until unbind takes them out.
        PlaybackManager.instance.addAudioCallback(news.sound_link ?: "") {
            iv.visibility = View.INVISIBLE
            ivMute.visibility = View.VISIBLE
            news.isPlaying = false
        }

        // Captures this row's views, and PlaybackManager play/pause calls update them only while
        // the row still shows this item.
        iv.tag = news
        playCallback = {
            if (iv.tag === news) {
                iv.visibility = View.VISIBLE
                ivMute.visibility = View.INVISIBLE
            }
            news.isPlaying = true
        }
        PlaybackManager.instance.addAudioPlayCallback(news.sound_link ?: "", playCallback)

        pauseCallback = {
            if (iv.tag === news) {
                iv.visibility = View.INVISIBLE
                ivMute.visibility = View.VISIBLE
            }
            news.isPlaying = false
        }
        PlaybackManager.instance.addAudioPauseCallback(news.sound_link ?: "", pauseCallback)

        tvFmtNewsTitle.setTextAppearance(R.style.NewsMainHeadingTextStyleKantipurSounds)
        tvFmtNewsTitle.setText(news.episode_title)
        tvFmtNewsDes.setText(news.subtitle)

        // String?.contentEquals is true when both are null. playingAudio null with a null link
        // still ends not playing.
        if (playingAudio?.audioUrl.contentEquals(news.sound_link)) {
            if (playingAudio?.isPlaying == true) {
                news.isPlaying = true
            } else {
                news.isPlaying = false
            }
        } else {
            news.isPlaying = false
        }

        // iv (the pause control) is visible only while playing, and ivMute (the play control)
        // otherwise.
        if (!news.isPlaying) {
            iv.visibility = View.INVISIBLE
            ivMute.visibility = View.VISIBLE
            news.isPlaying = false
        } else {
            iv.visibility = View.VISIBLE
            ivMute.visibility = View.INVISIBLE
            news.isPlaying = true
        }


        iv.setOnClickListener {
            PlaybackManager.instance.pauseAudio(news.sound_link ?: "")
            PlaybackManager.instance.stopAudioCallback?.invoke()
        }

        ivMute.setOnClickListener {
            mediaListener.playKantipurSound(news)
        }

        tvAuthorName.setText(news.show_title)
        tvFmtNewsRead.setText(news.read_time)
        vWebView.loadImageWithPlaceholder(news.featured_image)


    }

    /**
     * The play and pause callbacks are removed here, and the image is cleared. The audio callback
     * stays until a bind for the same key replaces it.
     */
    override fun ItemMediaViewpagerAudioNewsLayoutBinding.unbind() {
        PlaybackManager.instance.removeAudioCallbacks(news.sound_link ?: "", playCallback, pauseCallback)
        vWebView.clearImage()
    }
}
