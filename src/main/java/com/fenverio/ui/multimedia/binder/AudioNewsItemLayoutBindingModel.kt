package com.fenverio.ui.multimedia.binder

import android.view.View
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemMediaViewpagerAudioNewsLayoutBinding
import com.fenverio.ui.common.interface_.MultimediaItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class AudioNewsItemLayoutBindingModel(

    var newsListener: NewsItemClickListener,
    var listener: MultimediaItemClickListener,
    val news: News,
    val playingAudio: AudioInfo?
) : ViewBindingKotlinModel<ItemMediaViewpagerAudioNewsLayoutBinding>(R.layout.item_media_viewpager_audio_news_layout) {
    // This row's play and pause callbacks, taken out of PlaybackManager again on unbind.
    private var playCallback: () -> Unit = {}
    private var pauseCallback: () -> Unit = {}
    override fun ItemMediaViewpagerAudioNewsLayoutBinding.bind() {

        tvFmtNewsTitle.setText(news.title)
        tvFmtNewsDes.setText(news.summary)



        tvFmtNewsTitle.setOnClickListener {
            newsListener.onNewsDetailOpen(news)
        }

        // A null link falls back to the key "", so every item without a link shares one key. This
        // callback replaces the previous one, while play/pause callbacks append on every bind until
        // unbind takes them out.
        PlaybackManager.instance.addAudioCallback(news.audioLink ?: "") {
            iv.visibility = View.INVISIBLE
            ivMute.visibility = View.VISIBLE
            news.isPlaying = false
        }

        // These lambdas capture this row's views and update them only while the row still shows this item.
        iv.tag = news
        playCallback = {
            if (iv.tag === news) {
                iv.visibility = View.VISIBLE
                ivMute.visibility = View.INVISIBLE
            }
            news.isPlaying = true
        }
        PlaybackManager.instance.addAudioPlayCallback(news.audioLink ?: "", playCallback)

        pauseCallback = {
            if (iv.tag === news) {
                iv.visibility = View.INVISIBLE
                ivMute.visibility = View.VISIBLE
            }
            news.isPlaying = false
        }
        PlaybackManager.instance.addAudioPauseCallback(news.audioLink ?: "", pauseCallback)


        // String?.contentEquals is true when both sides are null. A null playingAudio with a null
        // link still ends not playing because isPlaying is not true.
        if (playingAudio?.audioUrl.contentEquals(news.audioLink)) {
            if (playingAudio?.isPlaying == true) {
                news.isPlaying = true
            } else {
                news.isPlaying = false
            }
        } else {
            news.isPlaying = false
        }

        // iv (the pause control) is shown only while playing, and ivMute (the play control)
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
            PlaybackManager.instance.pauseAudio(news.audioLink ?: "")
            PlaybackManager.instance.stopAudioCallback?.invoke()
        }

        ivMute.setOnClickListener {
            listener.playNews(news)
        }

        tvAuthorName.setText(news.author_names)
        tvFmtNewsRead.setText(news.read_time)
        vWebView.loadImageWithPlaceholder(news.thumb_path ?: "")


    }

    /**
     * The image is cleared, and this row's play and pause callbacks leave PlaybackManager. The
     * audio callback stays until a bind for the same key replaces it.
     */
    override fun ItemMediaViewpagerAudioNewsLayoutBinding.unbind() {
        PlaybackManager.instance.removeAudioCallbacks(news.audioLink ?: "", playCallback, pauseCallback)
        vWebView.clearImage()
    }
}
