/*
 * Binds one row of an author's news list, showing the trimmed title, read time and date. The row
 * hides its bottom divider when it is the last row and sends the row's News to the listener's
 * detail callback when tapped. When darkMode is true, bind also recolours the background, the text
 * and the divider.
 */
package com.fenverio.ui.author.binder

import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemAuthorNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class AuthorNewsBindingModel(
    val lastIndex: Int, val index: Int,
    val news: News, val listener: NewsItemClickListener, var darkMode: Boolean
) :
    ViewBindingKotlinModel<ItemAuthorNewsLayoutBinding>(R.layout.item_author_news_layout) {


    override fun ItemAuthorNewsLayoutBinding.bind() {
        // The dark palette is applied only when darkMode is true; otherwise the colours are not
        // touched here.
        if (darkMode) {
            root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.dark_background))
            tvDate.setTextColor(ContextCompat.getColor(root.context, R.color.dark_text_secondary))
            tvItNewsTitle.setTextColor(ContextCompat.getColor(root.context, R.color.mTitleDescWhite))
            tvRead.setTextColor(ContextCompat.getColor(root.context, R.color.dark_text_secondary))
            div.setBackgroundColor(ContextCompat.getColor(root.context, R.color.dark_divider))
        }
        // Surrounding whitespace is trimmed from the title, and a null title sets null text.
        tvItNewsTitle.text = news.title?.trim()
        tvRead.text =news.read_time
        tvDate.text = news.news_date
        // The controller passes the list's lastIndex and this row's position, so in a three-item
        // list only index 2 hides its divider. INVISIBLE keeps the divider's space, so the last
        // row keeps the same height.
        if (lastIndex == index) {
            div.visibility = View.INVISIBLE
        } else {
            div.visibility = View.VISIBLE
        }
        root.setOnClickListener {
            listener.onNewsDetailOpen(news)
        }
    }

    override fun ItemAuthorNewsLayoutBinding.unbind() {
    }

}
