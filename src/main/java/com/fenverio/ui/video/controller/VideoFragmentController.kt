/*
 * Builds one full-width video model per News item and lets a single item be swapped in place,
 * followed by a model rebuild.
 */
package com.fenverio.ui.video.controller

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.News
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.video.binders.FragmentVideoBindingModel

class VideoFragmentController(
    val context: Context,
    val listener: NewsItemClickListener
) : BaseEpoxyController<News>() {

    /**
     * Each model takes the whole span and is keyed by news.id for Epoxy diffing.
     */
    override fun buildContentModel() {
        items.forEach { news ->
            FragmentVideoBindingModel(news, listener)
                .spanSizeOverride { totalSpanSize, position, itemCount -> totalSpanSize }
                .id(news.id)
                .addTo(this)
        }
    }

    /**
     * Replaces every entry whose id equals news.id; with no match the list is unchanged but a
     * rebuild is still requested.
     */
    fun updateVideoNews(news: News) {
        try {
            for ((index, item) in items.withIndex())
                if (item.id == news.id)
                    items[index] = news
            requestModelBuild();
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
