/*
 * Binds one News item into the editor-pick row. It loads the thumbnail, fills in the summary, read
 * time, HTML-rendered title and image credit, and opens the news detail through the listener when
 * the row is tapped. unbind clears the image view that bind loaded into.
 */
package com.fenverio.ui.home.binder

import android.text.Html
import android.view.View
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemEditorPickNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class EditorPickNewsBindingModel(
    val news: News,
    val listener: NewsItemClickListener
) :
    ViewBindingKotlinModel<ItemEditorPickNewsLayoutBinding>(R.layout.item_editor_pick_news_layout) {

    override fun ItemEditorPickNewsLayoutBinding.bind() {
        // A null thumb path starts no image load here.
        news.thumb_path?.let { ivFmtNewsImage.loadImageWithPlaceholder(it) }
        tvFmtNewsDes.text = news.summary?.let { news.summary } ?: ""
        // Only an empty, non-null read time gets the fixed default text. A null read time goes to
        // the else branch.
        if( news.read_time?.isEmpty() == true ) {
            tvFmtNewsRead.text = "6 min read"
        } else {
            tvFmtNewsRead.text  = news.read_time
        }
        // The title is trimmed and parsed as HTML in compact mode, so its tags and entities render
        // as styled text. A null title becomes an empty string.
        tvFmtNewsTitle.text = Html.fromHtml(news.title?.let { it.trim() }?.toString() ?: "", Html.FROM_HTML_MODE_COMPACT)
        // Both branches show the credit views. An empty list gets a fixed credit name; otherwise
        // the entries are joined with single spaces, so [a, b] becomes "a b".
        if (news.imageDetails?.isEmpty() == true) {
            tvPcCredit.visibility = View.VISIBLE
            tvPcCreditTitle.visibility = View.VISIBLE
            tvPcCredit.text = "Kantipur"
        } else {
            tvPcCredit.visibility = View.VISIBLE
            tvPcCreditTitle.visibility = View.VISIBLE
            tvPcCredit.text = news.imageDetails?.joinToString(" ")
        }
        root.setOnClickListener {
            listener.onNewsDetailOpen(news)
        }
    }

    override fun ItemEditorPickNewsLayoutBinding.unbind() {
        ivFmtNewsImage.clearImage()
    }
}
