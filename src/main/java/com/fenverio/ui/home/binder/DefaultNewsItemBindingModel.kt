/*
 * Binds a standard news card showing the title through HTML, the raw summary, a thumbnail, the
 * read time and the category. A tap on the card opens the news detail through the listener, and
 * unbind does nothing.
 */
package com.fenverio.ui.home.binder

import android.text.Html
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemDefultNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.loadImage

class DefaultNewsItemBindingModel(
    val news: News,
    var listener: NewsItemClickListener,
) : ViewBindingKotlinModel<ItemDefultNewsLayoutBinding>(R.layout.item_defult_news_layout) {

    override fun ItemDefultNewsLayoutBinding.bind() {

        tvFmtNewsTitle.text = Html.fromHtml(news.title?.trim() ?: "", Html.FROM_HTML_MODE_COMPACT)
        tvFmtNewsDes.text = news.summary
        val thumbPath = news.thumb_path
        // Clearing the drawable when thumb_path is null keeps a recycled card from showing an
        // earlier image.
        if (thumbPath != null) ivFmtNewsImage.loadImage(thumbPath) else ivFmtNewsImage.setImageDrawable(null)
        // An empty read_time shows "6 min read", while a null read_time sets the text to null.
        if (news.read_time?.isEmpty() == true) {
            tvFmtNewsRead.text = "6 min read"
        } else {
            tvFmtNewsRead.text = news.read_time
        }
        tvAuthorName.text = news.category
        root.setOnClickListener {
            listener.onNewsDetailOpen(news)
        }
    }

    override fun ItemDefultNewsLayoutBinding.unbind() {

    }
}
