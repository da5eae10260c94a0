/*
 * Renders one non-lead story of an e-paper page as a list row. The title is parsed as HTML, the
 * author line is hidden when empty, the divider is hidden for the page's last story, and the
 * thumbnail appears only when a path exists. Tapping the row hands the story to the listener.
 */
package com.fenverio.ui.epaper.binder

import android.text.Html
import android.view.View

import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.News
import com.fenverio.databinding.EpaperItemListBinding
import com.fenverio.ui.common.interface_.EPaperItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.loadImageWithPlaceholder

class EPaperBindingModel(
    val news: News,
    val lastIndex: Int,
    val index: Int,
    val epaperListener: EPaperItemClickListener,
) : ViewBindingKotlinModel<EpaperItemListBinding>(R.layout.epaper_item_list) {

    val playingAudio: AudioInfo? = null

    override fun EpaperItemListBinding.bind() {
        tvItNewsTitle.text = news.title
        tvItNewsTitle.text = Html.fromHtml(news.title?.trim() ?: "", 63)

        // Only an empty string hides the author line. For null, `null == 0` is false, so the else
        // branch runs. INVISIBLE keeps the view's space, so row height stays steady.
        if (news.author_names?.length == 0) tvItNewsDate.visibility = View.INVISIBLE
        else {
            tvItNewsDate.visibility = View.VISIBLE
            tvItNewsDate.text = news.author_names
        }

        // For example, with lastIndex 4 the row at index 4 hides its divider, so no line trails
        // the page's final story.
        if (lastIndex == index) div.visibility = View.INVISIBLE else div.visibility =
            View.VISIBLE

        news.thumb_path.let {
            // `== true` treats both null and empty paths as having no image. GONE then removes the
            // image's space entirely.
            if (it?.isNotEmpty() == true) {
                ivItNewsImage.visibility = View.VISIBLE
                ivItNewsImage.loadImageWithPlaceholder(it)
            } else {
                ivItNewsImage.visibility = View.GONE
            }
        }

        // Setting the listener on every bind makes a recycled view report the story it currently
        // shows.
        root.setOnClickListener {
            epaperListener.onNewsClick(news)
        }
    }

    override fun EpaperItemListBinding.unbind() {

    }


}
