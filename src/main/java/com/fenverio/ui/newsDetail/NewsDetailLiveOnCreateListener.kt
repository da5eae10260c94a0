/*
 * Routes article and author taps on the live detail screen to new activities. Each is started from
 * the given activity, with the tapped item passed as an intent extra. Only the article and author
 * callbacks start screens. The tag, category, see-all and audio callbacks have empty bodies.
 */
package com.fenverio.ui.newsDetail

import android.content.Intent
import com.fenverio.data.model.News
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.common.interface_.NewsItemClickListener

class NewsDetailLiveOnCreateListener(
    private val activity: NewsDetailLiveActivity
) : NewsItemClickListener {

    override fun onNewsAudioPlay(news: News) {
    }

    override fun onTagSelected(position: Int, tagId: String, tagName: String) {
    }

    override fun onCategorySelected(position: Int, categoryId: String, categorySlug: String) {
    }

    override fun onSeeAll(slug: String) {
    }

    override fun onTopItemClicked(link: String, layout: String, title: String) {
        TODO()
    }

    /**
     * Opens the article. A "live" layout, in any case, reopens this live screen.
     * Any other layout opens the standard detail screen unless the opinion test below matches.
     */
    override fun onNewsDetailOpen(news: News) {
        // The layout match ignores case, and a null layout fails it and falls to the else branch.
        if(news.layout?.lowercase() == "live") {
            val intent = Intent(activity, NewsDetailLiveActivity::class.java)
            intent.putExtra("news_detail", news)
            activity.startActivity(intent)
        }else {
            var intent = Intent(activity, NewsDetailActivity::class.java)
            intent.putExtra("news_detail", news)

            // String?.equals with ignoreCase is false for a null receiver, so missing fields never
            // pick the opinion screen. Example: layout "OPED" replaces the intent and adds
            // isFromOpinion = true.
            if (news.layout.equals("oped", true) || news.cat_slug.equals(
                    "opinion",
                    true
                ) || news.cat_slug.equals("bibidha", true)
            ) {
                intent = Intent(activity, NewsDetailOpinionActivity::class.java)
                intent.putExtra("news_detail", news)
                intent.putExtra("isFromOpinion", true)
            }

            activity.startActivity(intent)
        }
    }

    /**
     * The author id is passed as given under the "authorId" key for the author screen to read.
     */
    override fun onAuthorOpen(authorId: String) {
        val intent = Intent(activity, LekhakDetailActivity::class.java)
        intent.putExtra("authorId", authorId)
        activity.startActivity(intent)
    }

}
