/*
 * Keeps a list of tagged news and turns it into Epoxy rows, plus a load-more row at the end.
 * Callers change the data through addNews, updateNews, updateNew and loadMore. addNews, updateNews
 * and loadMore do not rebuild, so a rebuild waits for updateStatus or updateNew.
 */
package com.fenverio.ui.tag.controller

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.News
import com.fenverio.ui.common.binders.BaseLoadMoreStateBindingModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.tag.binder.TagFullImageTitleNewsBindingModel
import com.fenverio.ui.tag.binder.TagImageTitleNewsBindingModel

class TagActivityController(
    val context: Context,
    val listener: NewsItemClickListener
) : BaseEpoxyController<News>() {

    var pageNumber: Int = 1

    var newsList = ArrayList<News>()

    var hasMoreToLoad = false

    private var searchStatus: CATEGORY_STATUS = CATEGORY_STATUS.EMPTY_RESULT

    fun loadMore(value: Boolean) {
        hasMoreToLoad = value
    }

    /**
     * Each row's Epoxy id is its news id, so Epoxy matches rows across builds by that id. The span
     * override returns totalSpanCount, so every row fills the full grid width.
     */
    public override fun buildContentModel() {
        for (i in newsList.indices) {
            // The first item gets the full-image layout
            if (i == 0) {
                TagFullImageTitleNewsBindingModel(newsList[i], listener)
                    .spanSizeOverride { totalSpanCount, position, itemCount ->
                        totalSpanCount
                    }
                    .id(newsList[i].id)
                    .addTo(this)
            } else if (i > 0) {
                TagImageTitleNewsBindingModel(newsList[i], listener)
                    .spanSizeOverride { totalSpanCount, position, itemCount ->
                        totalSpanCount
                    }
                    .id(newsList[i].id)
                    .addTo(this)
            }
        }
        // This row has a fixed id and is added only while hasMoreToLoad is true, so it is always
        // last.
        BaseLoadMoreStateBindingModel()
            .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
            .id("ek_load_more")
            .addIf(hasMoreToLoad, this)
    }

    fun updateStatus(status: CATEGORY_STATUS) {
        // Only LOADING clears the inherited items before the rebuild; the other states rebuild
        // with them kept.
        if (status == CATEGORY_STATUS.LOADING) {
            items.clear()
        }
        searchStatus = status
        requestModelBuild()
    }

    /**
     * Appends with no rebuild, and a null list changes nothing.
     */
    fun addNews(data: List<News>?) {
        data?.let { newsList.addAll(it) }
    }

    /**
     * Replaces the whole list, and a null argument leaves the current list in place.
     */
    fun updateNews(data: List<News>?) {
        data?.let {
            newsList.clear()
            newsList.addAll(it)
        }
    }

    enum class CATEGORY_STATUS {
        LOADING, EMPTY_RESULT, SUCCESS_RESULT
    }

    fun updateNew(news: News) {
        try {
            // Every entry whose id matches is replaced, not just the first. Setting by index keeps
            // the list size, so the loop can go on safely.
            newsList.forEachIndexed { index, newsChild ->
                if (newsChild.id == news.id) {
                    newsList[index] = news
                }
            }
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
