/*
 * Fills a news card with its image, title, summary, category, HTML time text and audio marker.
 * Taps on the card, share and bookmark views go to the listener. The save/remove icon pair mirrors
 * news.isBookmarked through updateDynamicData, which runs in the full bind and in the overload
 * that receives a previously bound model. The save and remove callbacks passed to the listener
 * swap the pair only when the listener invokes them.
 */
package com.fenverio.ui.dashboard.binders

import android.os.Build
import android.text.Html
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemImageTitleNewsLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadFromUrlP

class ImageTitleNewsBindingModel(var news: News, var listener: NewsItemClickListener) :
    ViewBindingKotlinModel<ItemImageTitleNewsLayoutBinding>(R.layout.item_image_title_news_layout) {
    private var isBookmarked = false

    /**
     * Replaces the fields the binding code reads. The click lambdas read news and listener at tap
     * time, so they use the values set here.
     */
    fun bind(news: News, isBookmarked: Boolean, listener: NewsItemClickListener) {
        this.news = news
        this.isBookmarked = isBookmarked
        this.listener = listener
    }

    override fun ItemImageTitleNewsLayoutBinding.bind() {
        // With a null thumb_path no load is started and the image view is cleared.
        val thumbPath = news.thumb_path
        // A null thumb_path clears the image view, so a stale picture never remains.
        if (thumbPath != null) {
            ivItNewsImage.loadFromUrlP(thumbPath)
        } else {
            ivItNewsImage.clearImage()
        }
        tvItNewsTitle.text = news.title
        tvItNewsDesc.text = news.summary
        tvItNewsType.text = news.category
        // On API 24 and above, the flags-taking fromHtml is used; older versions only offer the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvItNewsAuthor.text =
                Html.fromHtml(news.time_ago, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvItNewsAuthor.text = Html.fromHtml(news.time_ago)
        }

        // Only the string "1" shows the sound icon. INVISIBLE keeps the icon's space, so the
        // layout does not shift.
        if (news.hasAudio == "1")
            sound.visibility = VISIBLE
        else
            sound.visibility = INVISIBLE

        root.setOnClickListener {
            listener.onNewsItemClicked(news)
        }

        share.setOnClickListener {
            // A null link is sent as an empty string.
            listener.onNewsShareClicked(news.link ?: "")
        }

        updateDynamicData()

        bookmark.setOnClickListener {
            // The tap is ignored unless both id and newsDate are set. The lambda switches to the
            // saved icon when the listener calls it.
            if (news.id != null && news.newsDate != null) {
                listener.onNewsSaveBookMarkClicked(
                    news.id ?: "",
                    news.newsDate ?: "",
                    {
                        bookmark.visibility = GONE
                        bookmarkSaved.visibility = VISIBLE
                    },
                    news
                )
            }
        }

        bookmarkSaved.setOnClickListener {
            if (news.id != null && news.newsDate != null) {
                listener.onNewsRemovedBookMarkClicked(
                    news.id ?: "",
                    news.newsDate ?: "",
                    {
                        bookmark.visibility = VISIBLE
                        bookmarkSaved.visibility = GONE
                    },
                    news
                )

            }
        }
    }

    /**
     * Shows the saved icon only when isBookmarked is "1"; null or any other value shows the
     * unsaved one.
     */
    private fun ItemImageTitleNewsLayoutBinding.updateDynamicData() {
        bookmark.isEnabled = true
        if (news.isBookmarked == "1") {
            bookmark.visibility = GONE
            bookmarkSaved.visibility = VISIBLE
        } else {
            bookmark.visibility = VISIBLE
            bookmarkSaved.visibility = GONE
        }
    }

    /**
     * Only the bookmark state is refreshed here; the text, image and listeners from the earlier
     * full bind stay as they were.
     */
    override fun ItemImageTitleNewsLayoutBinding.bind(previouslyBoundModel: EpoxyModel<*>) {
        updateDynamicData()
    }
    override fun ItemImageTitleNewsLayoutBinding.unbind() {}
}
