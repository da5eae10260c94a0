/*
 * Turns the controller's models, cast to SearchResponseModel, into a search results list: an
 * Authors header with one row per author, then a News header with one row per news item. Each
 * header is added only when its list has at least one entry, so a null models adds nothing. Every
 * row spans totalSpanCount, which puts one item on each row of the grid.
 */
package com.fenverio.ui.search.controller

import android.content.Context
import com.fenverio.data.model.SearchResponseModel
import com.fenverio.ui.author.binder.TopAuthorBindingModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.home.binder.DefaultSubNewsItemBindingModel
import com.fenverio.ui.home.binder.HeaderBindingModel

class SearchNewsController(val context: Context, val newsListener: NewsItemClickListener) : BaseEpoxyController<Any?>() {

    var catPosition: Int = 0
    var tabPosition: Int = 0
    var catId = ""
    var tagId = ""
    var updatedPollAnswerIndex = -1

    /**
     * Author rows use reporter_id and news rows use news_id as their ids, so those values must be
     * unique within the built list. Each row also receives its list's lastIndex and its own index;
     * for example, three news items give lastIndex 2 and indexes 0, 1 and 2.
     */
    override fun buildContentModel() {


        // A null authorlist and an empty one are treated alike, so no Authors header appears when
        // there are no authors.
        HeaderBindingModel("Authors", newsListener, "author-search", "", null, false, null)
            .spanSizeOverride { totalSpanCount, position, itemCount ->
                totalSpanCount
            }.id("author-search-header")
            .addIf(!(models as SearchResponseModel?)?.authorlist.isNullOrEmpty(),this)


        (models as SearchResponseModel?)?.authorlist?.let { authors ->
            authors.forEachIndexed { index, author ->
                TopAuthorBindingModel(author, newsListener, authors.lastIndex, index).spanSizeOverride { totalSpanCount, position, itemCount ->
                    totalSpanCount
                }.id(author.reporter_id
                ).addIf(!(models as SearchResponseModel?)?.authorlist.isNullOrEmpty(),this)
            }
        }


        // The news header is styled as the first item when no authors are listed
        HeaderBindingModel("News", newsListener, "", "", null, false, null, hideMainDiv =
            (models as SearchResponseModel?)?.authorlist == null || (models as SearchResponseModel?)?.authorlist?.size == 0)
            .spanSizeOverride { totalSpanCount, position, itemCount ->
                totalSpanCount
            }.id("oped-news")
            .addIf(!(models as SearchResponseModel?)?.newslist.isNullOrEmpty(),this)


        (models as SearchResponseModel?)?.newslist?.forEachIndexed { index, it ->
            DefaultSubNewsItemBindingModel(
                (models as SearchResponseModel?)?.newslist?.lastIndex ?: 0, index, it, newsListener,false)
                .spanSizeOverride { totalSpanCount, position, itemCount ->
                    totalSpanCount
                }
                .id(it.news_id)
                .addTo(this)
        }

    }

    override fun updateItemsForFilter(items: List<Any?>) {
     // TO Be Implemented
    }

}
