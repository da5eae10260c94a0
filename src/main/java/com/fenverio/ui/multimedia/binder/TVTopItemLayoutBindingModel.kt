package com.fenverio.ui.multimedia.binder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.fenverio.R
import com.fenverio.data.model.KtvLiveUrl
import com.fenverio.databinding.ItemListTvBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.MultimediaItemClickListener
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.loadImageWithPlaceholder

/**
 * Epoxy model for a live TV card: the channel's thumbnail until it is tapped, then its stream in an
 * ExoPlayer. Starting one stops the other videos through PlaybackManager, keyed by the stream URL.
 */
class TVTopItemLayoutBindingModel(
    var listener: MultimediaItemClickListener,
    val news: KtvLiveUrl,
    private val activity: FragmentActivity?
) : ViewBindingKotlinModel<ItemListTvBinding>(R.layout.item_list_tv) {

    private var exoPlayer: ExoPlayer? = null

    override fun ItemListTvBinding.bind() {
        tt.text = news.title
        ttt.text = news.type
        vWebView.visibility = View.GONE
        playerViewFrame.visibility = View.VISIBLE
        playerViewFrame.loadImageWithPlaceholder(news.thumbnail)
        PlaybackManager.instance.addVideoCallback(news.url) { exoPlayer?.pause() }

        playerViewFrame.setOnClickListener {
            PlaybackManager.instance.stopOtherVideo(news.url)
            playerViewFrame.visibility = View.GONE
            val player = exoPlayer ?: ExoPlayer.Builder(activity as Context).build().also { exoPlayer = it }
            playerView.player = player
            player.setMediaItem(MediaItem.fromUri(news.url))
            player.prepare()
            player.play()
        }
    }

    // A recycled card starts again from its thumbnail, and its player is released.
    override fun ItemListTvBinding.unbind() {
        exoPlayer?.release()
        exoPlayer = null
    }
}
