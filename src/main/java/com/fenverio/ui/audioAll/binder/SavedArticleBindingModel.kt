/*
 * Binds a saved article row with its title, summary, optional thumbnail and read time. A tap
 * reports the article to the listener under code 6. The title-length check sets the image's final
 * visibility and overrides the earlier thumb_path check.
 */
package com.fenverio.ui.audioAll.binder

import android.view.View
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemDefaultSubNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class SavedArticleBindingModel(val lastIndex: Int, val index: Int, val news: News, var listener: NewsItemClickListener) : ViewBindingKotlinModel<ItemDefaultSubNewsLayoutBinding>(R.layout.item_default_sub_news_layout) {
    override fun ItemDefaultSubNewsLayoutBinding.bind() {
        tvItNewsTitle.text = news.title
        tvNewsDesc.text = news.summary
        news.thumb_path?.let { ivItNewsImage.loadImageWithPlaceholder(it) }

        // Here the first row, not the last, hides its divider.
        if (index == 0) {
            div.visibility = View.INVISIBLE
        } else {
            div.visibility = View.VISIBLE
        }
        if(news.thumb_path!=null)
            ivItNewsImage.visibility=View.VISIBLE
        else
            ivItNewsImage.visibility=View.GONE
        // Titles longer than 45 characters hide the image and guideline. Shorter titles show the
        // image only when thumb_path is set.
        if ((news.title?.length ?: 0) > 45) {
            // A 46-character title hides the image even when thumb_path is set.
            ivItNewsImage.visibility = View.GONE
            guideline.visibility=View.GONE
        }
        else
        {
            ivItNewsImage.visibility = if (news.thumb_path != null) View.VISIBLE else View.GONE
            guideline.visibility=View.VISIBLE
        }

        // A null read_time fails the == true test and falls to the else branch, which sets the
        // date text to null.
        if (news.read_time?.isEmpty() == true) {
            tvItNewsDate.text = "6 min read"
        } else {
            tvItNewsDate.text = news.read_time
        }
        root.setOnClickListener(ClickAction(listener, news, 6))
    }
    override fun ItemDefaultSubNewsLayoutBinding.unbind() {
        ivItNewsImage.clearImage()
    }
}
