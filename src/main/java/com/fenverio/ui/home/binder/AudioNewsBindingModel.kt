/*
 * Binds one audio news row and keeps its play and mute icons matched to playback. On bind it
 * registers three callbacks with PlaybackManager under the item's audioLink and tags the icon view
 * with this News. It then styles the row for dark mode, fills the texts and sets the starting icon
 * from playingAudio. Taps on the row, the category label and the icons go to the
 * NewsItemClickListener, and news.isPlaying follows whichever icon is visible. unbind must run
 * after bind, because it removes the play and pause lambdas that bind stored in the fields.
 */
package com.fenverio.ui.home.binder

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemAudioNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.multimedia.PlaybackManager

class AudioNewsBindingModel(
    val news: News,
    val listener: NewsItemClickListener,
    val lastIndex: Int,
    val index: Int,
    var darkMode: Boolean = false,
    var fromAllAudio: Boolean = false,
    val playingAudio: AudioInfo?,
) :
    ViewBindingKotlinModel<ItemAudioNewsLayoutBinding>(R.layout.item_audio_news_layout) {
    // This row's play and pause callbacks, taken out of PlaybackManager again on unbind.
    private var playCallback: () -> Unit = {}
    private var pauseCallback: () -> Unit = {}


    override fun ItemAudioNewsLayoutBinding.bind() {

        // Keep the play/mute icons in sync with playback state changes of this item's audio
        PlaybackManager.instance.addAudioCallback(news.audioLink ?: ""){
        iv.isInvisible = true
        ivMute.isVisible = true
            news.isPlaying=false
    }
// Across these callbacks, iv visible with ivMute hidden means playing. The reverse means stopped
// or paused. They change the views only while the row still shows this item.
iv.tag = news
playCallback = {
if (iv.tag === news) {
    iv.isVisible = true
    ivMute.isInvisible = true
}
    news.isPlaying = true
}
PlaybackManager.instance.addAudioPlayCallback(news.audioLink ?: "", playCallback)

pauseCallback = {
    if (iv.tag === news) {
        iv.isInvisible = true
        ivMute.isVisible = true
    }
    news.isPlaying=false
}
// unbind later removes these same two lambda instances, so they must stay in the fields until
// then.
PlaybackManager.instance.addAudioPauseCallback(news.audioLink ?: "", pauseCallback)



        // Only dark mode sets colors and drawables here; otherwise the views keep what they
        // already hold.
        if (darkMode) {
            root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.dark_background))
            tvFmtNewsFeature.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.mTitleDescWhite
                )
            )

            divTop.setBackgroundColor(
                ContextCompat.getColor(root.context, R.color.dark_divider)
            )
            tvFmtNewsRead.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.dark_text_secondary
                )
            )
            ivMute.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    R.drawable.ic_icon_audio_mute
                )
            )
            iv.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    R.drawable.ic_icon_sound_white
                )
            )
            tvItNewsTitle.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.mTitleDescWhite
                )
            )
            tvNewsDesc.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.dark_text_secondary
                )
            )
            div.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.dark_divider
                )
            )
        }
        tvItNewsTitle.text = news.title?.trim() ?: ""
        // An empty read_time shows the fixed "10 min listen", while a null read_time goes to the
        // else branch and sets the text to null.
        if (news.read_time?.isEmpty() == true) {
            tvFmtNewsRead.text = "10 min listen"
        } else {
            tvFmtNewsRead.text = news.read_time
        }

        tvNewsDesc.text = news.summary?.trim()
        // Uses the English category name and falls back to news.category only when category_en is
        // null.
        tvFmtNewsFeature.text = news.cat_detail.category_en ?: news.category
        tvFmtNewsFeature.setOnClickListener {
            // A null cat_slug is passed as an empty string.
            listener.onSeeAll(
                news.cat_slug ?: ""
            )

        }
      // The URL match is case-sensitive, and only a matching playingAudio with isPlaying true
      // starts the row as playing; a matching URL with isPlaying false, a different URL, or no
      // playingAudio all give the stopped state.
      if (playingAudio != null && playingAudio?.audioUrl.equals(news.audioLink, ignoreCase = false)){
            if (playingAudio?.isPlaying!!){
                news.isPlaying = true
            }else{
                news.isPlaying = false
            }
      }else{
          news.isPlaying = false
      }
        // iv visible means playing and ivMute visible means stopped; isInvisible keeps the hidden
        // icon's space, so swapping the icons does not shift the layout.
        if (!news.isPlaying) {
            iv.isInvisible = true
            ivMute.isVisible = true
            news.isPlaying=false
        } else {
            iv.isVisible = true
            ivMute.isInvisible = true
            news.isPlaying = true
        }

        // The last row hides its divider but keeps its space.
        if (lastIndex == index) {
            div.isInvisible = true
        } else {
            div.isVisible = true
        }
        root.setOnClickListener {
            listener.onNewsDetailOpen(news)

        }


        // Tapping the playing icon calls onNewsAudioPlay and switches to the stopped icons at
        // once, without waiting for a pause callback.
        iv.setOnClickListener {
            listener.onNewsAudioPlay(news)
            iv.isInvisible = true
            ivMute.isVisible = true
            news.isPlaying = false

        }



        // The mirror of the iv tap: it calls the same listener method and shows the playing icons
        // at once.
        ivMute.setOnClickListener {
            listener.onNewsAudioPlay(news)
            iv.isVisible = true
            ivMute.isInvisible = true
            news.isPlaying = true

        }
    }

    override fun ItemAudioNewsLayoutBinding.unbind() {
        // Passes back the exact lambda objects stored during bind.
        PlaybackManager.instance.removeAudioCallbacks(news.audioLink ?: "", playCallback, pauseCallback)

    }
}
