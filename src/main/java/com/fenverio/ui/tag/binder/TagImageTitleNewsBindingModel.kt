/*
 * Shows one tagged news story as a row with image, title, summary, category, an author and time
 * line, an audio icon and a save/unsave bookmark pair. The full bind fills every view and attaches
 * the click handlers, each of which forwards to the NewsItemClickListener. The refresh bind and
 * the full bind both call updateDynamicData, which sets the bookmark pair from news.isBookmarked.
 */
package com.fenverio.ui.tag.binder

import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemImageTitleNewsLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.unbindGlide

class TagImageTitleNewsBindingModel(
    var news: News,
    var listener: NewsItemClickListener
) : ViewBindingKotlinModel<ItemImageTitleNewsLayoutBinding>(R.layout.item_image_title_news_layout) {


    private var isBookmarked: Boolean = false
    /**
     * Replaces the fields that the bind methods read, so a call here changes what the next bind
     * shows.
     */
    fun bind(news: News, isBookmarked: Boolean, listener: NewsItemClickListener) {
        this.news = news
        this.isBookmarked = isBookmarked
        this.listener = listener
    }

    override fun ItemImageTitleNewsLayoutBinding.bind() { val binding = this
        // When thumb_path is null no load starts, and the image view keeps whatever it held
        // before.
        news.thumb_path?.let { binding.ivItNewsImage.loadFromUrl(it) }
        binding.tvItNewsTitle.text = news.title
        binding.tvItNewsDesc.text = news.summary
        binding.tvItNewsType.text = news.category

        // With authors, the line reads as the first author's name, a bar, then time_ago parsed as
        // HTML; name "A" and time_ago "2h" give "A | 2h", and a null name gives " | 2h".
        if (news.authors.isNullOrEmpty().not()) {
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvItNewsAuthor.text =
                    "${news?.authors?.get(0)?.name ?: ""} | " + Html.fromHtml(
                        news.time_ago,
                        FROM_HTML_MODE_LEGACY
                    )
            } else binding.tvItNewsAuthor.text =
                "${news?.authors?.get(0)?.name ?: ""} | " + Html.fromHtml(news.time_ago)

            binding.tvItNewsAuthor.setOnClickListener {
                // A null author id is passed on as an empty string.
                listener.onAuthorClicked((news.authors?.get(0)?.id) ?: "")
            }
        } else {
            // Cleared as on a new row, so a tap on the line opens the story again.
            binding.tvItNewsAuthor.setOnClickListener(null)
            binding.tvItNewsAuthor.isClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvItNewsAuthor.text =
                    Html.fromHtml(news.time_ago, FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvItNewsAuthor.text = Html.fromHtml(news.time_ago)
            }
        }
        // Only the exact string "1" shows the icon; any other value, null included, hides it with
        // INVISIBLE, so it still takes its space.
        if (news.hasAudio == "1") binding.sound.visibility = View.VISIBLE
        else binding.sound.visibility = View.INVISIBLE
        binding.root.setOnClickListener {
            listener.onNewsItemClicked(news)
        }
        binding.share.setOnClickListener {
            listener.onNewsShareClicked(news.link ?: "")
        }
        // Sets the starting bookmark state before the handlers that toggle it are attached.
        updateDynamicData(binding)
        binding.bookmark.setOnClickListener {
            // Nothing is sent unless both id and newsDate are set. The lambda swaps the icons to
            // the saved state, and when it runs is left to the listener.
            if (news.id != null && news.newsDate != null) {
                listener.onNewsSaveBookMarkClicked(news.id!!, news.newsDate!!,{
                    binding.bookmark.visibility = View.GONE
                    binding.bookmarkSaved.visibility = View.VISIBLE
                },news)
            }
        }
        binding.bookmarkSaved.setOnClickListener {
            if (news.id != null && news.newsDate != null) {
                listener.onNewsRemovedBookMarkClicked(news.id!!, news.newsDate!!,{
                    binding.bookmark.visibility = View.VISIBLE
                    binding.bookmarkSaved.visibility = View.GONE
                },news)
            }
        }
    }

    private fun updateDynamicData(binding: ItemImageTitleNewsLayoutBinding) {
        // Re-enabled on every bind, so a recycled row never keeps a disabled bookmark.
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
     * Only the image view is released here; text and listeners stay until the next bind.
     */
    override fun ItemImageTitleNewsLayoutBinding.unbind() { val binding = this
        binding.ivItNewsImage.unbindGlide()
    }

    /**
     * On a rebind against an earlier model, only the bookmark pair is refreshed; the other views
     * and handlers stay as the last full bind left them.
     */
    override fun ItemImageTitleNewsLayoutBinding.bind(previouslyBoundModel: EpoxyModel<*>) { val binding = this
        updateDynamicData(binding)
    }
}
