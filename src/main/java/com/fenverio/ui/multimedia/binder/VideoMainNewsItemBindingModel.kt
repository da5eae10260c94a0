/*
 * Binds a news item to a card that shows an embedded YouTube player, an ExoPlayer view or only a
 * thumbnail, chosen from its video and thumbnail paths. Each video item registers a stop callback
 * with PlaybackManager under its title, and an ExoPlayer item calls stopOtherVideo with that title
 * when the user presses play. The players and the playing flag stay in the fields from bind until
 * unbind, which removes the YouTube listener, releases ExoPlayer and pauses the web view.
 */
package com.fenverio.ui.multimedia.binder

import android.content.Context
import android.net.Uri
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.BasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemVideoMainNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.extractYoutubeId
import com.fenverio.utils.loadImageWithPlaceholder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import timber.log.Timber

class VideoMainNewsItemBindingModel (
    var listener: NewsItemClickListener,
    val news: News,
    private val activity: FragmentActivity?
) :
    ViewBindingKotlinModel<ItemVideoMainNewsLayoutBinding>(R.layout.item_video_main_news_layout) {

    /**
     * Created only for non-YouTube videos and released in unbind.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Kept so unbind can remove exactly this listener.
     */
    private var youtubePlayerListener: AbstractYouTubePlayerListener? = null
    /**
     * Set true when a user request starts ExoPlayer playback; the stop callback and unbind pause
     * the web view only while it is true, then reset it.
     */
    var webViewPlaying: Boolean = false


    override fun ItemVideoMainNewsLayoutBinding.bind() {
        //---bind data
        tvFmtNewsTitle.text = Html.fromHtml(news.title?.trim()?.toString() ?: "", Html.FROM_HTML_MODE_COMPACT)
        tvFmtNewsDes.text = news.summary
        tvAuthorName.text = news.author_names
        tvFmtNewsRead.text = news.read_time

        // Title and summary both open the article.
        tvFmtNewsTitle.setOnClickListener { listener?.onNewsDetailOpen(news) }
        tvFmtNewsDes.setOnClickListener { listener?.onNewsDetailOpen(news) }


        // A video path wins; the thumbnail branch runs only when there is no video path.
        if (news.video_path != null) {
            val mediaPath = news.video_path.toString()

            val isYoutube = mediaPath.contains("youtube.com") || mediaPath.contains("youtu.be")
            if (isYoutube) {
                vPlayerView.visibility = View.GONE
                // The title must be non-null here, because it is the key this stop callback is
                // registered under.
                PlaybackManager.instance.addVideoCallback(news.title!!) {
                    //---stop the old media
                    if (webViewPlaying) {
                        vWebView.evaluateJavascript("pauseVideo();", null)
                        webViewPlaying = false
                    }
                }

                // register the player view as an observer of the activity lifecycle
                activity?.lifecycle?.addObserver(youtubePlayerView)
                // Once the player is ready, the video is cued at 0 seconds, which loads it without
                // playing; if no id can be extracted, the player stays empty.
                youtubePlayerView.addYouTubePlayerListener(object :
                    AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        val videoId = news.video_path.extractYoutubeId()
                        if (videoId != null) {
                            youTubePlayer.cueVideo(videoId, 0f)
                        }
                    }

                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerConstants.PlayerState
                    ) {
                    }

                }.also { youtubePlayerListener = it })

            } else {
                vWebView.visibility = View.GONE
                vPlayerView.visibility = View.VISIBLE

                PlaybackManager.instance.addVideoCallback(news.title!!) {
                    //---stop the old media
                    if (exoPlayer != null && exoPlayer!!.isPlaying) {
                        exoPlayer?.stop()
                    }
                }

                // The activity supplies the context, so this branch needs a non-null activity.
                exoPlayer = ExoPlayer.Builder(activity as Context).build()

                vPlayerView.player = exoPlayer
                val mediaItem = MediaItem.fromUri(Uri.parse(mediaPath))
                exoPlayer!!.setMediaItem(mediaItem)
                exoPlayer!!.prepare()
                // do not start playing until the user asks for it
                exoPlayer!!.playWhenReady = false
                exoPlayer?.addListener(object : Player.Listener {
                    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                        // Handle PlayWhenReady changes
                        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                            // Only a play press by the user asks PlaybackManager to stop the other
                            // videos; pauses and changes for other reasons are only logged.
                            if (playWhenReady) {
                                webViewPlaying = true
                                PlaybackManager.instance.stopOtherVideo(news.title!!)
                            } else {
                                Timber.tag("ExoPlayer").d("Pause button pressed")
                            }
                        } else {
                            Timber.tag("ExoPlayer").d("PlayWhenReady changed for reason: $reason")
                        }
                    }
                })

            }


            // In both video branches, tapping the image opens the article.
            ivVideoImage.setOnClickListener {
                listener?.onNewsDetailOpen(news)
            }

        } else if (news.thumb_path != null) {
            // Thumbnail only: the web view is hidden and the image is loaded; with neither path,
            // no visibility is changed.
            vWebView.visibility = View.GONE
            ivVideoImage.visibility = View.VISIBLE
            ivVideoImage.loadImageWithPlaceholder(news.thumb_path ?: "")
        }


    }

    /**
     * Only logs; no view is rebound here.
     */
    override fun ItemVideoMainNewsLayoutBinding.bind(previouslyBoundModel: EpoxyModel<*>) {
        Timber.tag("bind un").d("data")
    }

    override fun ItemVideoMainNewsLayoutBinding.unbind() {

        // Removing the listener keeps a reused YouTube view from cueing this item's video later.
        youtubePlayerListener?.let { youtubePlayerView.removeYouTubePlayerListener(it) }
        youtubePlayerListener = null

        if (exoPlayer != null) {
            //---release the player when not visible
            Timber.tag("bind pre").d("data")
            exoPlayer!!.release()
        }

        if (webViewPlaying) {
            vWebView.evaluateJavascript("pauseVideo();", null)
            webViewPlaying = false
        }
    }

}
