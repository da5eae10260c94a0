/*
 * Epoxy controller that renders a list of News items as ImageTitleNewsBindingModel rows and
 * forwards clicks to the given listener. Callers replace the whole list with updateNewsList or
 * patch single items with updateNew, and both then request a model rebuild.
 */
package com.fenverio.ui.newDetails.controller

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.News
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.dashboard.binders.ImageTitleNewsBindingModel

class NewsActivityFragmentController(
    val context: Context,
    val listener: NewsItemClickListener
) :
    BaseEpoxyController<News>() {

    override fun buildContentModel() {

        for (model in items) {
            // The span override returns the total span size, so each row fills the full grid
            // width.
            ImageTitleNewsBindingModel(model,listener ).spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
                .id(model.id.hashCode() + model.hashCode())
                .addTo(this)
        }


    }

    fun updateNew(news: News) {
        try {
            // Every element with a matching id is replaced, not only the first. If an exception is
            // thrown, it is printed and swallowed, and no rebuild is requested.
            items.forEachIndexed { index, element ->
                if (element.id == news.id) {
                    items[index] = news
                }


            }
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateNewsList(newsList: ArrayList<News>) {
        items.clear()
        // distinct() drops equal duplicates and keeps the first of each before the list is
        // replaced.
        items.addAll(newsList.distinct())
        requestModelBuild()
    }


}
