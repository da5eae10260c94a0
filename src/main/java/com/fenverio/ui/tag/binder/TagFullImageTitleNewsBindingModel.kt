/*
 * Binds one news item into a full-image row of an Epoxy list. The full bind fills in the category,
 * image, title, summary, the author and age line, bookmark, share and the audio indicator, and it
 * wires clicks to NewsItemClickListener. Bookmark visibility is set in updateDynamicData, which
 * both the full bind and the partial rebind call, so a diffed update refreshes only that state.
 * unbind releases the image's Glide load.
 */
package com.fenverio.ui.tag.binder

import android.os.Build
import android.text.Html
import android.view.View

import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemFullImageTitleNewsLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.unbindGlide

class TagFullImageTitleNewsBindingModel(val news: News, val listener: NewsItemClickListener) :
    ViewBindingKotlinModel<ItemFullImageTitleNewsLayoutBinding>(R.layout.item_full_image_title_news_layout) {

    override fun ItemFullImageTitleNewsLayoutBinding.bind() {
        divTag.visibility = View.GONE
        tvItNewsDate.visibility = View.GONE
        tvItNewsType.text = news.category

        // When thumb_path is null no load is started.
        news.thumb_path?.let {
            ivFmtNewsImage.loadFromUrl(it)
        }

        tvFmtNewsTitle.text = news.title ?: ""
        tvFmtNewsDes.text = news.summary ?: ""

        tvItNewsType.setOnClickListener {
            listener.onNewsTagClicked(news.cat_slug ?: "", news.category ?: "", true)
        }

        root.setOnClickListener {
            listener.onNewsItemClicked(news)
        }

        if(!news.authors.isNullOrEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Putting the Spanned from Html.fromHtml inside a string template calls toString,
                // so only plain text is shown. For example, first author "Ana" and time_ago "3h"
                // give "Ana | 3h". The SDK check only picks the fromHtml overload that takes
                // FROM_HTML_MODE_LEGACY, which exists from API 24.
                tvItNewsAuthor.text = "${news?.authors?.get(0)?.name ?: ""} | ${Html.fromHtml(news.time_ago, Html.FROM_HTML_MODE_LEGACY)}"
            } else {
                tvItNewsAuthor.text = "${news?.authors?.get(0)?.name ?: ""} | ${Html.fromHtml(news.time_ago)}"
            }
            tvItNewsAuthor.setOnClickListener{
                listener.onAuthorClicked(news.authors?.get(0)?.id ?: "")
            }
        }
        else{
            // Cleared as on a new row, so a recycled row opens no earlier story's author.
            tvItNewsAuthor.setOnClickListener(null)
            tvItNewsAuthor.isClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Here the Spanned is assigned directly, so any HTML formatting in time_ago is
                // kept, unlike in the author branch.
                tvItNewsAuthor.text = Html.fromHtml(news.time_ago, Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvItNewsAuthor.text = Html.fromHtml(news.time_ago)
            }
        }
        updateDynamicData()


        bookmark.setOnClickListener {
            // The click does nothing unless both id and newsDate are non-null. The lambda goes to
            // the listener, which decides when the icons flip.
            news.id?.let { it1 ->
                news.newsDate?.let { it2 ->
                    listener.onNewsSaveBookMarkClicked(
                        it1, it2, {
                            // Only the views change here; the next bind sets visibility again from
                            // news.isBookmarked.
                            bookmark.visibility = View.GONE
                            bookmarkSaved.visibility = View.VISIBLE
                        }, news
                    )
                }
            }
        }

        bookmarkSaved.setOnClickListener {

            news.id?.let { it1 ->
                news.newsDate?.let { it2 ->
                    listener.onNewsRemovedBookMarkClicked(
                        it1,
                        it2,
                        {
                            bookmark.visibility = View.VISIBLE
                            bookmarkSaved.visibility = View.GONE
                        }, news
                    )
                }
            }

        }
        share.setOnClickListener {
            listener.onNewsShareClicked(news.link ?: "")
        }

        // Only the exact string "1" shows the icon. INVISIBLE keeps the icon's space, so the row's
        // layout stays the same either way.
        if (news.hasAudio == "1") {
            sound.visibility = View.VISIBLE
        } else {
            sound.visibility = View.INVISIBLE
        }
    }

    override fun ItemFullImageTitleNewsLayoutBinding.unbind() {
        ivFmtNewsImage.unbindGlide()
    }

    // Partial rebind: only the bookmark state is refreshed
    override fun ItemFullImageTitleNewsLayoutBinding.bind(previouslyBoundModel: EpoxyModel<*>) {
        updateDynamicData()
    }

    private fun ItemFullImageTitleNewsLayoutBinding.updateDynamicData() {
        bookmark.isEnabled = true

        // An isBookmarked value of "1" shows the saved icon and hides the plain one. Any other
        // value, null included, shows the plain icon.
        if (news.isBookmarked == "1") {
            bookmark.visibility = View.GONE
            bookmarkSaved.visibility = View.VISIBLE
        } else {
            bookmark.visibility = View.VISIBLE
            bookmarkSaved.visibility = View.GONE
        }
    }
}
