/*
 * Binds the lead story card in one of two modes chosen by fromEPaper. Both modes reset the live
 * header and divider, show the header for live events, load the thumbnail and fill in summary,
 * read time and title. The e-paper mode then sizes the image to its content, puts author names in
 * the read-time view and the HTML-rendered story in the summary view, and sends taps to
 * EPaperItemClickListener. The normal mode sends taps to NewsItemClickListener.
 */
package com.fenverio.ui.home.binder

import android.text.Html
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemMainHeadingNewsLayoutBinding
import com.fenverio.ui.common.interface_.EPaperItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class MainHeadingNewsBindingModel(
    val news: News,
    val listener: NewsItemClickListener?,
    val title: String? = null,
    val updatedDate: String? = "",
    val lang: String,
    val fromEPaper: Boolean,
    val epaperListener: EPaperItemClickListener? = null,
    val hideBottomDiv: Boolean,
) : ViewBindingKotlinModel<ItemMainHeadingNewsLayoutBinding>(R.layout.item_main_heading_news_layout) {
    private val newsList = arrayListOf<News>()
    override fun ItemMainHeadingNewsLayoutBinding.bind() {
        tvFmtLayoutTitle.visibility = View.GONE
        tvFmtNewsTimeAgo.visibility = View.GONE
        div.visibility = View.VISIBLE
        // The match ignores case, so "LIVE" or "Live update" both turn the header on. A null
        // eventTitle leaves it hidden.
        if (news.eventTitle?.contains("live",true) == true) {
            tvFmtLayoutTitle.visibility = View.VISIBLE
            tvFmtNewsTimeAgo.visibility = View.VISIBLE
            tvFmtLayoutTitle.text = news.eventTitle
            tvFmtNewsTimeAgo.text = news.eventTimeAgo
        }
        if (fromEPaper) {

            // The layout params must be reassigned for the size change to take effect. The cast
            // throws if the image's parent is not a ConstraintLayout. Clearing dimensionRatio
            // together with WRAP_CONTENT and adjustViewBounds lets the image follow the bitmap's
            // own aspect ratio.
            ivFmtNewsImage.layoutParams =
                (ivFmtNewsImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    dimensionRatio = ""
                }
            ivFmtNewsImage.adjustViewBounds = true
            ivFmtNewsImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        news.thumb_path?.let {
            ivFmtNewsImage.loadImageWithPlaceholder(it)
        }

        tvFmtNewsDes.text = news.summary ?: ""
        // The read time falls back to "6 min read" when it is either empty or null; any other
        // value is shown unchanged.
        if (news.read_time?.isEmpty() == true) {
            tvFmtNewsRead.text = "6 min read"
        } else {
            tvFmtNewsRead.text = news.read_time ?: "6 min read"
        }
        tvFmtNewsTitle.text = news.title?.trim()?.toString() ?: ""
        if (fromEPaper) {
            // In e-paper mode the read-time view is reused for author names. An empty string hides
            // it, while null passes this check, so the text becomes null and the view is visible.
            if (news.author_names?.isEmpty() == true) {
                tvFmtNewsRead.visibility = View.GONE
            } else {
                tvFmtNewsRead.text = news.author_names
                tvFmtNewsRead.textSize = 16.0f
                tvFmtNewsRead.visibility = View.VISIBLE
            }


            tvFmtNewsDes.maxLines = 4
            // The rendered story replaces the plain summary set earlier and is capped at four
            // lines.
            tvFmtNewsDes.text = Html.fromHtml(
                news.story?.trim()?.toString() ?: "", Html.FROM_HTML_MODE_COMPACT
            )

            // Unlike the load above, this check also treats an empty path as missing and hides the
            // image.
            if (news.thumb_path.isNullOrEmpty()) {
                ivFmtNewsImage.visibility = View.GONE
            } else {
                ivFmtNewsImage.visibility = View.VISIBLE
                news.thumb_path?.let { imageUrl ->
                    ivFmtNewsImage.loadImageWithPlaceholder(imageUrl)
                }
            }

            root.setOnClickListener {
                epaperListener?.onNewsClick(news)
            }
            // The divider can only be removed in e-paper mode; in normal mode it keeps the VISIBLE
            // state set at the top.
            if (hideBottomDiv) {
                div.visibility = View.GONE
            }

        } else {
            root.setOnClickListener {
                listener?.onNewsDetailOpen(news)
            }
        }

    }

    override fun ItemMainHeadingNewsLayoutBinding.unbind() {
        ivFmtNewsImage.clearImage()

    }
}
