/*
 * Each row's listener carries the row's value and an action code. On a tap it casts the value to
 * the type that code expects and routes it to PlaybackManager, the NewsItemClickListener or the
 * full-screen video screen. Other codes do nothing.
 */
package com.fenverio.ui.audioAll.binder

import android.content.Intent
import android.view.View
import com.fenverio.data.model.EpisodeDetail
import com.fenverio.data.model.News
import com.fenverio.ui.common.custom.FullVideoViewActivity
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.multimedia.PlaybackManager

/**
 * The taps of the see-all rows, told apart by action: 0 pauses and 1 plays an audio episode, 5
 * plays a video episode full screen, 6 opens a saved article.
 */
class ClickAction(
    private val listener: NewsItemClickListener,
    private val value: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val episode = value as EpisodeDetail
                PlaybackManager.instance.pauseAudio(episode.sound_link)
                // The stop callback is set only while AudioAllActivity is bound, so with no bound
                // service the call is skipped.
                PlaybackManager.instance.stopAudioCallback?.invoke()
            }
            1 -> {
                val episode = value as EpisodeDetail
                // Wraps the episode in a News, so episodes go through the same audio path as
                // articles.
                listener.onNewsAudioPlay(
                    News(
                        news_id = episode.id.toString(), title = episode.title,
                        summary_en = episode.subtitle, audioLink = episode.sound_link,
                        thumb_path = episode.featured_image
                    )
                )
            }
            5 -> {
                val episode = value as EpisodeDetail
                view.context.startActivity(
                    Intent(view.context, FullVideoViewActivity::class.java)
                        .putExtra("videoUrl", episode.video_link).putExtra("title", episode.title)
                )
            }
            6 -> listener.onNewsDetailOpen(value as News)
        }
    }
}
