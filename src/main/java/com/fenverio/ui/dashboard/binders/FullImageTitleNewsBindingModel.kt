/*
 * Binds a full-width news card and sends each of its taps (row, category tag, author, bookmark,
 * share) to a NewsItemClickListener. Bookmark state is shown by two views, bookmark and
 * bookmarkSaved, with one visible at a time. updateDynamicData sets them from news.isBookmarked on
 * both the full bind and the diff bind. The tap handlers switch them only through callbacks that
 * the listener invokes.
 */
package com.fenverio.ui.dashboard.binders

import android.os.Build
import android.text.Html
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemFullImageTitleNewsLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadFromUrlP

class FullImageTitleNewsBindingModel(
    val news: News,
    val listener: NewsItemClickListener
) :
    ViewBindingKotlinModel<ItemFullImageTitleNewsLayoutBinding>(R.layout.item_full_image_title_news_layout) {

    override fun ItemFullImageTitleNewsLayoutBinding.bind() {

        news.thumb_path?.let { ivFmtNewsImage.loadFromUrlP(it) }
        tvFmtNewsDes.text = news.summary ?: ""
        tvFmtNewsTitle.text = news.title + " "
        tvItNewsType.text = news.category

        tvItNewsType.setOnClickListener {
            // A missing slug or category is passed as an empty string; the trailing true is
            // forwarded unchanged.
            listener.onNewsTagClicked(news.cat_slug ?: "", news.category ?: "", true)
        }

        // The fromHtml overload that takes flags exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvItNewsDate.text = Html.fromHtml(news.time_ago, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvItNewsDate.text = Html.fromHtml((news.time_ago))
        }

        root.setOnClickListener {
            listener.onNewsItemClicked(news)
        }

        // Only the first author is shown and linked. With no authors the view becomes INVISIBLE
        // rather than GONE, so it still takes up its space.
        if (!news.authors.isNullOrEmpty()) {
            tvItNewsAuthor.visibility = View.VISIBLE
            tvItNewsAuthor.text = news.authors?.get(0)?.name ?: ""
            tvItNewsAuthor.setOnClickListener { listener.onAuthorClicked(news.authors?.get(0)?.id ?: "") }
        } else {
            tvItNewsAuthor.visibility = View.INVISIBLE
        }

        updateDynamicData(this)

        bookmark.setOnClickListener {
            // The view swap sits inside the lambda, so it happens only when the listener calls it
            // back. If id or newsDate is null, the tap does nothing.
            if ((news.id != null) && (news.newsDate != null)) {
                listener.onNewsSaveBookMarkClicked(news.id!!, news.newsDate!!, {
                    bookmark.visibility = View.GONE
                    bookmarkSaved.visibility = View.VISIBLE
                }, news)
            }
        }
        bookmarkSaved.setOnClickListener {
            if ((news.id != null) && (news.newsDate != null)) {
                listener.onNewsRemovedBookMarkClicked(news.id!!, news.newsDate!!, {
                    bookmark.visibility = View.VISIBLE
                    bookmarkSaved.visibility = View.GONE
                }, news)
            }
        }

        share.setOnClickListener {
            listener.onNewsShareClicked(news.link ?: "")
        }

        if (news.hasAudio == "1") sound.visibility = View.VISIBLE else sound.visibility = View.INVISIBLE

    }

    private fun updateDynamicData(binding: ItemFullImageTitleNewsLayoutBinding) {
        binding.bookmark.isEnabled = true
        if (news.isBookmarked == "1") {
            binding.bookmark.visibility = View.GONE
            binding.bookmarkSaved.visibility = View.VISIBLE
        } else {
            binding.bookmark.visibility = View.VISIBLE
            binding.bookmarkSaved.visibility = View.GONE
        }

    }

    /**
     * Epoxy uses this overload when rebinding a view that already held a model. Only the bookmark
     * state is refreshed here; everything else stays as the earlier full bind set it.
     */
    override fun ItemFullImageTitleNewsLayoutBinding.bind(previouslyBoundModel: EpoxyModel<*>) {
        updateDynamicData(this)
    }

    override fun ItemFullImageTitleNewsLayoutBinding.unbind() {
        ivFmtNewsImage.clearImage()
    }
}
