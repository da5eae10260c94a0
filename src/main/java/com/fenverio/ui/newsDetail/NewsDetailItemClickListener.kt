/*
 * Routes clicks on news items shown on a detail screen. Only onNewsDetailOpen and onAuthorOpen
 * start activities. Tag, see-all, category and audio-play clicks are ignored, and onTopItemClicked
 * throws.
 */
package com.fenverio.ui.newsDetail

import android.app.Activity
import android.content.Intent
import com.fenverio.data.model.News
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.common.interface_.NewsItemClickListener

internal class NewsDetailItemClickListener(private val activity: Activity) : NewsItemClickListener {
    override fun onTopItemClicked(link: String?, layout: String?, title: String?) {
        // Any caller of this method gets NotImplementedError.
        throw NotImplementedError()
    }

    override fun onTagSelected(position: Int, tagId: String?, tagName: String?) {
        // Do nothing
    }

    override fun onSeeAll(slug: String) {
        // Do nothing
    }

    override fun onNewsDetailOpen(news: News) {
        // A null layout is not live; "LIVE" matches after lowercasing.
        val isLive = news.layout?.lowercase() == "live"
        if (isLive) {
            val intent = Intent(activity, NewsDetailLiveActivity::class.java)
            intent.putExtra("news_detail", news)
            activity.startActivity(intent)
        } else {
            var intent = Intent(activity, NewsDetailActivity::class.java)
            intent.putExtra("news_detail", news)
            // Example: cat_slug "bibidha" or layout "Ed-OPED" matches, ignoring case. The default
            // intent is then replaced by an opinion intent with the same news extra plus
            // isFromOpinion = true.
            if(news.layout?.endsWith(suffix = "oped", ignoreCase = true) == true || news.cat_slug?.endsWith(suffix = "opinion", ignoreCase = true) == true || news.cat_slug?.endsWith(suffix = "bibidha", ignoreCase = true) == true) {
                intent = Intent(activity, NewsDetailOpinionActivity::class.java)
                intent.putExtra("news_detail", news)
                intent.putExtra("isFromOpinion", true)
            }
            activity.startActivity(intent)
        }
    }

    override fun onAuthorOpen(authorId: String) {
        //handle authors click here
        val intent = Intent(activity, LekhakDetailActivity::class.java)
        intent.putExtra("authorId", authorId)
        activity.startActivity(intent)
    }

    override fun onCategorySelected(position: Int, categoryId: String?, categorySlug: String?) {
        // Do nothing
    }

    override fun onNewsAudioPlay(news: News) {
        // Do nothing
    }

}
