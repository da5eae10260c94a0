/*
 * Binds a compact news row with an HTML title and summary, an optional thumbnail, the read time
 * and a divider. Thumbnail and guideline visibility depend on both thumb_path and title length.
 * Dark mode recolors the texts and the divider to one light color. Taps open the detail through
 * the listener, and unbind clears the image.
 */
package com.fenverio.ui.home.binder

import android.text.Html
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemDefaultSubNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImage

class DefaultSubNewsItemBindingModel(
    val lastIndex: Int,
    val index: Int,
    val news: News,
    var listener: NewsItemClickListener,
    private val darkMode: Boolean
) : ViewBindingKotlinModel<ItemDefaultSubNewsLayoutBinding>(R.layout.item_default_sub_news_layout) {

    override fun ItemDefaultSubNewsLayoutBinding.bind() {

        tvItNewsTitle.text =
            Html.fromHtml(news.title?.trim() ?: "", Html.FROM_HTML_MODE_COMPACT)
        tvNewsDesc.text = Html.fromHtml(news.summary?.trim() ?: "", Html.FROM_HTML_MODE_COMPACT)
        // With no thumb_path nothing is loaded, and the visibility checks below hide the image
        // view.
        news.thumb_path?.let { ivItNewsImage.loadImage(it) }

        if (lastIndex == index) {
            div.isInvisible = true
        } else {
            div.isVisible = true
        }

        // This runs after the lastIndex check, so the first row hides its divider and every other
        // row shows it, the last row included.
        if (index == 0) {
            div.isInvisible = true
        } else {
            div.isVisible = true
        }


        // The title-length check below can still hide the image. A 46-character title hides it, and
        // a 45-character one shows it only with a thumb_path.
        if (news.thumb_path != null) {
            ivItNewsImage.isVisible = true
        } else {
            ivItNewsImage.isVisible = false
        }
        // Long titles hide the thumbnail to leave room for the text
        if ((news.title?.length ?: 0) > 45) {
            ivItNewsImage.isVisible = false
            // The guideline is hidden together with the image, so a long title gets the freed
            // width.
            guideline.isVisible = false
        } else {
            // Here the image shows exactly when thumb_path is non-null.
            ivItNewsImage.isVisible = news.thumb_path != null
            guideline.isVisible = true
        }



        // An empty read_time shows "6 min read", while a null read_time sets the text to null.
        if (news.read_time?.isEmpty() == true) {
            tvItNewsDate.text = "6 min read"
        } else {
            tvItNewsDate.text = news.read_time
        }
        // Dark mode uses the same color for title, summary, date and divider; without dark mode no
        // colors are set.
        if (darkMode) {
            tvItNewsTitle.setTextColor(
                ContextCompat.getColor(
                    tvItNewsTitle.context,
                    R.color.mTitleDescWhite
                )
            )
            tvNewsDesc.setTextColor(
                ContextCompat.getColor(
                    tvItNewsTitle.context,
                    R.color.mTitleDescWhite
                )
            )
            tvItNewsDate.setTextColor(
                ContextCompat.getColor(
                    tvItNewsTitle.context,
                    R.color.mTitleDescWhite
                )
            )
            div.setBackgroundColor(ContextCompat.getColor(root.context, R.color.mTitleDescWhite))
        }
        root.setOnClickListener {
            listener.onNewsDetailOpen(news)
        }
    }

    override fun ItemDefaultSubNewsLayoutBinding.unbind() {
        ivItNewsImage.clearImage()
    }
}
