/*
 * Renders the controller's News items as full-width opinion models and lets callers replace the
 * list or swap in one changed item, each change followed by requestModelBuild.
 */
package com.fenverio.ui.opinion.controller

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.Author
import com.fenverio.data.model.News
import com.fenverio.data.model.ParticularDayNews
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.dashboard.binders.OpinionItemBindingModel

class OpinionActivityController(val context: Context, val listener: NewsItemClickListener) :
    BaseEpoxyController<News>() {

    lateinit var particularDayNews: ParticularDayNews
    var authorList: ArrayList<Author> = ArrayList()

    override fun buildContentModel() {
        if(items.isNotEmpty()) {
            // Spanning all columns and keying on the news id lets Epoxy match each story across
            // rebuilds.
            items.forEachIndexed { index, item ->
                OpinionItemBindingModel(item, listener, false, true, null)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }.id(item.id)
                    .addTo(this)
            }
        }
    }

    fun updateLatestModel(newsList: ArrayList<News>) {
        items.clear()
        items.addAll(newsList)
        requestModelBuild()
    }

    /**
     * Swaps in place every item with a matching id; with no match nothing changes, but a rebuild
     * still runs.
     */
    fun updateNew(news: News) {
        try {
            items.forEachIndexed { index, item ->
                if(item.id == news.id) {
                    items[index] = news
                }
            }
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
