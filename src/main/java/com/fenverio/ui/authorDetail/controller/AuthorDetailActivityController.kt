/*
 * Builds an Epoxy list of full-width opinion cards from the inherited news items, and lets one
 * news entry be swapped in by id, after which the list is rebuilt.
 */
package com.fenverio.ui.authorDetail.controller

import android.content.Context
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.Author
import com.fenverio.data.model.News
import com.fenverio.data.model.ParticularDayNews
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.dashboard.binders.OpinionItemBindingModel

class AuthorDetailActivityController(val context: Context, val listener: NewsItemClickListener) : BaseEpoxyController<News>() {
    lateinit var particularDayNews: ParticularDayNews
    var authorList = ArrayList<Author>()


    override fun buildContentModel() {
        if (items.isNotEmpty()) {

            for (i in items) {
                // The span lookup returns the whole span count, so each card fills a full row, and
                // the news id becomes the Epoxy model id.
                OpinionItemBindingModel(i, listener, true, true, null).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }.id(i.id).addTo(this)
            }


        }


    }

    fun updateNew(news: News) {
        try {
            // Every item with a matching id is replaced. If none match, the list stays as it is
            // but is still rebuilt, and any exception is only printed.
            for (x in items.withIndex()) {
                if (x.value.id == news.id) {
                    items[x.index] = news
                }
            }
            requestModelBuild()
        } catch (e: Exception) {
            e.printStackTrace()

        }


    }


}
