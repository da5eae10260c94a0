/*
 * Builds the Epoxy model list for the category news screen from the items of BaseEpoxyController.
 * The first item becomes a full-image model, every later one an image-and-title row, and each
 * spans the full grid width. A load-more row is appended while hasMoreToLoad is set. newsList is a
 * separate list kept here; the helpers that edit it decide whether a rebuild is requested.
 */
package com.fenverio.ui.navCategory.controllor

import android.content.Context

import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.News
import com.fenverio.ui.common.binders.BaseLoadMoreStateBindingModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.dashboard.binders.FullImageTitleNewsBindingModel
import com.fenverio.ui.dashboard.binders.ImageTitleNewsBindingModel

class CategoryFragmentController(val context: Context, val listener: NewsItemClickListener): BaseEpoxyController<News>() {

    var hasMoreToLoad = false
    /**
     * Only stores the flag; the load-more row appears or disappears on the next model build.
     */
    fun loadMore(value: Boolean) {
        this.hasMoreToLoad = value
    }

    override fun buildContentModel() {
        // The first item is shown with a full image, the rest as image and title rows
        for ((i, model) in items.withIndex()) {
            // For a list of three items, index 0 gets FullImageTitleNewsBindingModel and indexes 1
            // and 2 get ImageTitleNewsBindingModel.
            if (i == 0) {
                FullImageTitleNewsBindingModel(news = items[i], listener = listener)
                    .spanSizeOverride{totalSpanSize,_,_ ->
                        totalSpanSize }
                    .id(model.id)
                    .addTo(this)

            } else if (i > 0) {
                ImageTitleNewsBindingModel(news = model, listener = listener)
                    .spanSizeOverride{totalSpanSize,_,_ ->
                        totalSpanSize }
                    .id(model.id)
                    .addTo(this)
            }

        }

        BaseLoadMoreStateBindingModel().run {
            spanSizeOverride { totalSpanSize, position, number -> totalSpanSize }
            // The fixed id keeps a single load-more model across builds.
            id("ek_load_more")
            addIf(hasMoreToLoad, this@CategoryFragmentController)
        }


    }

    enum class CATEGORY_STATUS {
        LOADING,
        EMPTY_RESULT,
        SUCCESS_RESULT
    }

    /**
     * Starts at 1 and is not changed by this class.
     */
    var pageNumber = 1
    private var searchStatus = CATEGORY_STATUS.EMPTY_RESULT
    var newsList: ArrayList<News> = arrayListOf()

    fun updateStatus(status: CATEGORY_STATUS) {
        // LOADING empties items, so the next build shows at most the load-more row; every status
        // triggers a rebuild.
        if (status == CATEGORY_STATUS.LOADING) {
            items.clear()
        }
        this.searchStatus = status
        requestModelBuild()

    }

    /**
     * A null list is ignored without a rebuild; otherwise the news is appended and a build is
     * requested.
     */
    fun addNews(data: List<News>?) {
        data?.let {
            newsList.addAll(data)
            requestModelBuild()
        }
    }

    /**
     * Replaces the whole list but, unlike addNews, does not request a build.
     */
    fun updateNews(data: List<News>?) {
        data?.let {
            newsList.clear()
            newsList.addAll(data)
        }
    }

    /**
     * Every entry whose id matches is replaced. If two entries share an id, both are replaced. A
     * rebuild is requested even when nothing matched.
     */
    fun updateNew(news: News){

        try {

            newsList.forEachIndexed { index, newsmodel ->
                if(newsmodel.id == news.id){
                    newsList[index] = news
                }
            }
           requestModelBuild()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
