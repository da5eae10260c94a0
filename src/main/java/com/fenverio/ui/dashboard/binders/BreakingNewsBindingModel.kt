/*
 * Binds one breaking-news row from a News item, showing its thumbnail, category and title. A tap
 * anywhere on the row passes the whole News object back to the listener.
 */
package com.fenverio.ui.dashboard.binders

import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemBreakingNewsLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.unbindGlide

class BreakingNewsBindingModel(var news: News, var listener: NewsItemClickListener) :
    ViewBindingKotlinModel<ItemBreakingNewsLayoutBinding>(R.layout.item_breaking_news_layout) {

    override fun ItemBreakingNewsLayoutBinding.bind() {
        // When thumb_path is null, no load is started at all; the image view is reset only in
        // unbind.
        news.thumb_path?.let { ivBnlItem.loadFromUrl(it) }
        tvBnlNewsType.text = news.category ?: ""
        tvBnlNewsTitle.text = news.title
        root.setOnClickListener {
            listener.onNewsItemClicked(news)
        }
    }

    override fun ItemBreakingNewsLayoutBinding.unbind() {
        ivBnlItem.unbindGlide()
    }
}
