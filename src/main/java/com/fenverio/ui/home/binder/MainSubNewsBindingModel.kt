/*
 * Binds a secondary news row with a title, an optional thumbnail, the read time, a divider and a
 * tap handler. The thumbnail is shown only when a path exists and the title has at most 55
 * characters; a longer title also hides the guideline. On the last row the divider is made
 * invisible.
 */
package com.fenverio.ui.home.binder

import android.view.View

import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemMainSubNewsLayoutBinding
import com.fenverio.ui.common.interface_.EPaperItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class MainSubNewsBindingModel(
    val news: News,
    val listener: NewsItemClickListener?,
    val lastIndex: Int,
    val index: Int,
    val lang: String
) : ViewBindingKotlinModel<ItemMainSubNewsLayoutBinding>(R.layout.item_main_sub_news_layout) {

    private val fromEPaper: Boolean = false
    val epaperListener: EPaperItemClickListener? = null

    override fun ItemMainSubNewsLayoutBinding.bind() {

        tvItNewsTitle.text = news.title?.trim()?.toString() ?: ""
        // This visibility is overridden by the title-length check below. The image is loaded even
        // when that check ends up hiding it.
        if (news.thumb_path != null) {
            ivItNewsImage.visibility = View.VISIBLE
        } else {
            ivItNewsImage.visibility = View.GONE
        }
        news.thumb_path?.let {
            ivItNewsImage.loadImageWithPlaceholder(it)
        }
        val titleLength = news.title?.length ?: 0

        // A 60-character title hides both image and guideline, while a 40-character title with a
        // thumbnail shows both. A null title counts as length 0.
        if (titleLength > 55) {
            ivItNewsImage.visibility = View.GONE
            guideline.visibility = View.GONE
        } else {
            ivItNewsImage.visibility = if (news.thumb_path != null) View.VISIBLE else View.GONE
            guideline.visibility = View.VISIBLE
        }

        // Null and empty read times both show "6 min read".
        if (news.read_time?.isEmpty() == true) {
            tvItNewsDate.text = "6 min read"
        } else {
            tvItNewsDate.text = news.read_time ?: "6 min read"
        }



        // INVISIBLE keeps the divider's space on the row whose index equals lastIndex.
        if (lastIndex == index)
            div.visibility = View.INVISIBLE
        else
            div.visibility = View.VISIBLE

        // With fromEPaper false, taps go to listener.onNewsDetailOpen. If listener is null, the
        // safe call makes the tap do nothing.
        if (fromEPaper) {
            tvItNewsDate.visibility = View.INVISIBLE
            root.setOnClickListener {
                epaperListener?.onNewsClick(news)
            }
        } else {
            root.setOnClickListener {
                listener?.onNewsDetailOpen(news)
            }
        }
    }

    override fun ItemMainSubNewsLayoutBinding.unbind() {
        ivItNewsImage.clearImage()
    }
}
