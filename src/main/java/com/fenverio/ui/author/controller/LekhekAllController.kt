/*
 * Builds the Epoxy list for the full author list: a top margin, a search bar added only when
 * isAuthorDetail is true, then one TopAuthorBindingModel per author from the AuthorModelResponse
 * held in models. spanSizeOverride returns totalCount for every model, so each one fills the whole
 * grid row. Author rows are added only while authorList is empty; authorNewsList is not read in
 * this class.
 */
package com.fenverio.ui.author.controller

import android.content.Context
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.data.model.Author
import com.fenverio.data.model.AuthorModelResponse
import com.fenverio.data.model.News
import com.fenverio.ui.author.binder.SearchBindingModel
import com.fenverio.ui.author.binder.TopAuthorBindingModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.SearchItemClickListener
import com.fenverio.ui.poll.binder.MarginBindingModel

class LekhekAllController(
    val context: Context,
    val newsListener: NewsItemClickListener,
    val searchListener: SearchItemClickListener,
    var darkMode: Boolean = false
) : BaseEpoxyController<Any?>(), StickyHeaderCallbacks {
    /**
     * Set before a build to decide whether the search bar is included.
     */
    var isAuthorDetail: Boolean = false
    var authorNewsList = ArrayList<News>()
    var authorList = ArrayList<Author>()

    override fun buildContentModel() {
        // The margin is added on every build under a fixed id, so Epoxy treats it as the same item
        // across rebuilds.
        MarginBindingModel(darkMode)
            .spanSizeOverride { totalCount, _, _ -> totalCount }
            .id("empty_margin").addTo(this)
        //Search bar
        SearchBindingModel(searchListener)
            .spanSizeOverride { totalCount, _, _ ->
                totalCount
            }
            .id("search-id")
            .addIf(isAuthorDetail, this)

        // models from the base controller is cast to a nullable AuthorModelResponse. A null value
        // skips every author row, and any other non-null type throws ClassCastException.
        val authorResponse = models as AuthorModelResponse?

        authorResponse?.authorlist.let { authors ->
            if (!authors.isNullOrEmpty()) {
                // Every row receives the same list's lastIndex so that only the final author hides
                // its divider. reporter_id is the Epoxy id, and Epoxy expects ids to be unique
                // within one build.
                authors.forEachIndexed { index, it ->
                    TopAuthorBindingModel(
                        it,
                        newsListener, authors.lastIndex,
                        index = index
                    )
                        .spanSizeOverride { totalCount, _, _ ->
                            totalCount
                        }
                        .id(it.reporter_id).addIf(authorList.isNullOrEmpty(), this)

                }
            }
        }

    }

    override fun updateItemsForFilter(items: List<Any?>) {
        TODO()
    }


}
