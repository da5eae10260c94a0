/*
 * Handles taps on saved article items in AudioAllActivity. A news tap launches a live, opinion or
 * standard detail screen according to the item's layout and category slug. A play tap wraps the
 * item as an AudioInfo and sends it to the activity's radioPlayerService. Author taps are accepted
 * and ignored.
 */
package com.fenverio.ui.audioAll

import android.content.Intent
import android.widget.Toast
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity

/**
 * Routes taps on saved articles. The tag, see-all, category and author callbacks
 * do nothing, and the top-item callback throws NotImplementedError.
 */
class AudioAllActivitySavedArticleClickListener(private val activity: AudioAllActivity) :
    NewsItemClickListener {
    override fun onTagSelected(position: Int, tagId: String?, tagName: String?) {

    }

    override fun onSeeAll(slug: String) {

    }

    override fun onTopItemClicked(link: String?, layout: String?, title: String?) {
        throw NotImplementedError()
    }

    override fun onCategorySelected(position: Int, categoryId: String?, categorySlug: String?) {

    }

    override fun onNewsDetailOpen(news: News) {
        val layoutType = news.layout?.lowercase()?.equals("live")
        // "live" in any case is checked first and beats a matching slug. Then layout "oped", or
        // slug "bibidha" or "opinion", case-insensitive, opens NewsDetailOpinionActivity with
        // isFromOpinion true. The order of those tests does not change which screen opens.
        // Anything else opens NewsDetailActivity.
        val intent: Intent =
            if (layoutType==true) {
                Intent(activity, NewsDetailLiveActivity::class.java)
            } else if (news.layout != null && news.layout.equals("oped", true) || news.cat_slug != null &&  news.cat_slug.equals("bibidha", true) || news.cat_slug != null &&  news.cat_slug.equals("opinion", true)){
                Intent(activity, NewsDetailOpinionActivity::class.java).apply {

                    putExtra("news_detail", news)
                    putExtra("isFromOpinion", true)
                }
            }
            else {

                Intent(activity, NewsDetailActivity::class.java)
            }

        // Every chosen intent gets the News under "news_detail" here.
        intent.putExtra("news_detail", news)
        activity.startActivity(intent)
    }

    override fun onAuthorOpen(authorId: String) {

    }

    override fun onNewsAudioPlay(news: News) {

        // Null fields turn into empty strings; the false and 0L values are fixed for every saved
        // item.
        val audioInfo = AudioInfo(
            news.news_id ?: "",
            news.title ?: "",
            news.summary_en ?: "",
            news.audioLink ?: "",
            news?.thumb_path ?: "",
            false,
            0L,
            news?.permalink ?: "",
            news?.cat_slug ?: ""
        )

        // An empty URL shows the toast instead of playing.
        if (audioInfo.audioUrl.isNotEmpty()) {
            // If radioPlayerService is null nothing plays and no toast appears, though audioFrom
            // is still set below.
            activity.radioPlayerService?.setFromRadio(false)
            // Play the audio through the bound service
            activity.radioPlayerService?.playAudio(audioInfo)
            PlaybackManager.audioFrom = "AllAudio"
        } else {
            Toast.makeText(activity, "No Audio found", Toast.LENGTH_SHORT).show()
        }

    }
}
