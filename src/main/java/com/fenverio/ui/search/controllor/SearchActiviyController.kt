/*
 * Builds the Epoxy models for a search results grid. Each held news item becomes a full-width
 * image-and-title row, followed by an optional full-width load-more row. Callers change the item
 * list or the load-more flag. The list-changing and status methods then request a rebuild;
 * loadMore does not.
 */
package com.fenverio.ui.search.controllor

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.News
import com.fenverio.ui.common.binders.BaseLoadMoreStateBindingModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.dashboard.binders.ImageTitleNewsBindingModel

class SearchActiviyController(val context: Context, val listener: NewsItemClickListener) : BaseEpoxyController<News>() {

    var newsList: ArrayList<News> = ArrayList()
    private var searchStatus: CATEGORY_STATUS = CATEGORY_STATUS.EMPTY_RESULT
    var pageNumber = 1
    var hasMoreToLoad: Boolean = false

    enum class CATEGORY_STATUS {
        LOADING, EMPTY_RESULT, SUCCESS_RESULT
    }


    override fun buildContentModel() {

        // Each row's Epoxy id is its news id, so when updateNews swaps in an item with the same
        // id, the existing row is rebound.
        items.forEachIndexed { _, news ->
            ImageTitleNewsBindingModel(news, listener)
                    .spanSizeOverride({ totalSpanSize, _, _ -> totalSpanSize })
                    .id(news.id)
                    .addTo(this)
        }
        // The fixed id keeps a single load-more row, and it is added only while hasMoreToLoad is
        // true.
        BaseLoadMoreStateBindingModel()
                .spanSizeOverride({ totalSpanSize, _, _ -> totalSpanSize })
                .id("ek_load_more")
                .addIf(hasMoreToLoad, this)
    }

    /**
     * This only stores the flag, so it takes effect on the next rebuild, such as one from addNews
     * or updateStatus.
     */
    fun loadMore(loadMore: Boolean) {
        hasMoreToLoad = loadMore
    }


    fun updateStatus(status: CATEGORY_STATUS) {
        // Entering LOADING drops the current results so a new search starts empty; other statuses
        // keep the items.
        if (status == CATEGORY_STATUS.LOADING) items.clear()
        searchStatus = status
        requestModelBuild()
    }

    fun addNews(newsList: List<News>?) {
        // A null list adds nothing but still triggers a rebuild.
        newsList?.run {
            items.addAll(this)
        }
        requestModelBuild()
    }

    fun updateSearchModel(newsList: ArrayList<News>) {
        items.clear()
        items.addAll(newsList)
        requestModelBuild()
    }

    fun updateNews(news: News) {
        try {
            // Every item with a matching id is replaced in place. Any exception is printed and
            // swallowed, and the rebuild is skipped.
            items.forEachIndexed { index, newsObj ->
                if (newsObj.id == news.id)
                    items[index] = news
            }
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
