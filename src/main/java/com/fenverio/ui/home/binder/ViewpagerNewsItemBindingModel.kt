/*
 * Binds one news card: the trimmed title and summary, the category, the read time and the
 * thumbnail, plus a click that reports the card's index, tag_id and category to
 * listener.onTagSelected.
 */
package com.fenverio.ui.home.binder

import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemViewpagerNewsItemLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class ViewpagerNewsItemBindingModel(
        val lastIndex: Int,
        val index: Int,
        val news: News,
        var listener: NewsItemClickListener
) : ViewBindingKotlinModel<ItemViewpagerNewsItemLayoutBinding>(R.layout.item_viewpager_news_item_layout) {
    override fun ItemViewpagerNewsItemLayoutBinding.bind() {
        val newsTitle = news.title?.trim() ?: ""
        tvFmtNewsTitle.text = newsTitle
        val newsDescription = news.summary?.trim() ?: ""
        tvFmtNewsDes.text = newsDescription
        // With no thumb_path, no load runs, and unbind has already cleared any image from a
        // recycled view.
        news.thumb_path?.let {
            ivFmtNewsImage.loadImageWithPlaceholder(it)
        }
        tvFmtNewsFeature.text = news.category
        // An empty or null read_time falls back to the fixed text.
        if (!news.read_time.isNullOrEmpty())
            tvFmtNewsRead.text = news.read_time ?: ""
        else
            tvFmtNewsRead.text = "6 min read"

        root.setOnClickListener {
            listener.onTagSelected(index, news.tag_id ?: "", news.category ?: "")
        }
    }

    /**
     * Clearing the image keeps a recycled card from showing the previous item's thumbnail.
     */
    override fun ItemViewpagerNewsItemLayoutBinding.unbind() {
        ivFmtNewsImage.clearImage()
    }
}
