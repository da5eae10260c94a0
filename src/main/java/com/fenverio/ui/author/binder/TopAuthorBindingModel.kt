/*
 * Binds one author row with a profile photo, a description rendered from HTML, the author's name
 * and a divider that is hidden on the last row. Tapping the row opens the author through the
 * listener, using reporter_id as a string. unbind clears the image so that a recycled view does
 * not keep an earlier author's photo.
 */
package com.fenverio.ui.author.binder

import android.text.Html
import android.view.View
import com.fenverio.R
import com.fenverio.data.model.Author
import com.fenverio.databinding.ItemTopAutorLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadProfileImage

class TopAuthorBindingModel(
    val news: Author, val listener: NewsItemClickListener, val lastIndex: Int,
    val index: Int
) :
    ViewBindingKotlinModel<ItemTopAutorLayoutBinding>(R.layout.item_top_autor_layout) {


    override fun ItemTopAutorLayoutBinding.bind() {
        // The photo is loaded only when reporter_photo is non-null; otherwise the image view is
        // left as it was.
        news.reporter_photo?.let {
            ivItNewsImage.loadProfileImage(it)
        }
        // A null description falls back to an empty string, so fromHtml always receives text;
        // compact mode separates block elements with single line breaks.
        tvItNewsTitle.text = Html.fromHtml(
            news.description?.trim()?: "", // the possibly HTML string
            Html.FROM_HTML_MODE_COMPACT
        )
        tvItNewsWriter.text = news.reporter_name_np
        root.setOnClickListener {
            listener.onAuthorOpen(news.reporter_id.toString())
        }
        // As in the news rows, only the row whose index equals lastIndex hides the divider,
        // keeping its space.
        if (lastIndex == index) {
            div.visibility = View.INVISIBLE
        } else {
            div.visibility = View.VISIBLE
        }

    }

    override fun ItemTopAutorLayoutBinding.unbind() {
        ivItNewsImage.clearImage()
    }
}
