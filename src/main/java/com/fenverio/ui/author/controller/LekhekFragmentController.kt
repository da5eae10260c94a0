/*
 * Builds the Epoxy list for the author section in one of two layouts. While authorNewsList is
 * empty, it shows sections from the AuthorDataResponseModel in models: Recent Article with its
 * articles, then Top Author and Top Article, each followed by its rows. Once authorNewsList has
 * items, it shows only those articles as AuthorNewsBindingModel rows. A margin and an optional
 * search bar lead both layouts, and every model spans the full grid width.
 */
package com.fenverio.ui.author.controller

import android.content.Context
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.data.model.Author
import com.fenverio.data.model.AuthorDataResponseModel
import com.fenverio.data.model.News
import com.fenverio.ui.author.binder.AuthorNewsBindingModel
import com.fenverio.ui.author.binder.SearchBindingModel
import com.fenverio.ui.author.binder.TopAuthorBindingModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.SearchItemClickListener
import com.fenverio.ui.home.binder.HeaderBindingModel
import com.fenverio.ui.home.binder.OpedNewsBindingModel
import com.fenverio.ui.poll.binder.MarginBindingModel

class LekhekFragmentController(
    val context: Context,
    val newsListener: NewsItemClickListener,
    val searchListener: SearchItemClickListener,
    var darkMode: Boolean = false
) : BaseEpoxyController<Any?>(), StickyHeaderCallbacks {
    /**
     * Decides whether the search bar is added; it has no effect on the other rows.
     */
    var isAuthorDetail: Boolean = false
    /**
     * Switches the layout: an empty list shows the sectioned overview, and a non-empty list shows
     * only these articles.
     */
    var authorNewsList = ArrayList<News>()
    /**
     * While this list is non-empty, addIf skips every header and row below, leaving only the
     * margin and the optional search bar.
     */
    var authorList = ArrayList<Author>()

    override fun buildContentModel() {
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


        if (authorNewsList.isNullOrEmpty()) {
            // The same nullable cast as the other controller; a null value gives null lists, and
            // nothing is added for them beyond the Recent Article header.
            val authorData = models as AuthorDataResponseModel?

            //Latest Article

            val latest = authorData?.latest_articles
            // Unlike the two headers below, this header is added even when latest is null or
            // empty.
            HeaderBindingModel("Recent Article", newsListener, "opinion", "See All", null, false, null)
                .spanSizeOverride { totalCount, _, _ ->
                    totalCount
                }
                .id("oped-news-latest").addIf(authorList.isNullOrEmpty(), this)
            // lastIndex is taken per section, so with four latest articles only index 3 hides its
            // divider; news_id is the Epoxy id.
            latest?.let { articles ->
                articles.forEachIndexed { index, it ->
                    OpedNewsBindingModel(articles.lastIndex, index, it, newsListener)
                        .spanSizeOverride { totalCount, _, _ ->
                            totalCount
                        }
                        .id(it.news_id).addIf(authorList.isNullOrEmpty(), this)
                }
            }

            //Top Author
            val topauthor = authorData?.top_authors
            // The Top Author header appears only when at least one author exists, so an empty
            // section leaves no stray title.
            if (!topauthor.isNullOrEmpty()) {
                HeaderBindingModel("TOP AUTHOR", newsListener, "top_author", "See All", null, false, null)
                    .spanSizeOverride { totalCount, _, _ ->
                        totalCount
                    }
                    .id("oped-news").addIf(authorList.isNullOrEmpty(), this)
            }
            // The safe call adds nothing for a null list, and reporter_id serves as each row's
            // Epoxy id.
            topauthor?.forEachIndexed { index, it ->
                TopAuthorBindingModel(
                    it,
                    newsListener, topauthor.lastIndex, index = index
                )
                    .spanSizeOverride { totalCount, _, _ ->
                        totalCount
                    }
                    .id(it.reporter_id).addIf(authorList.isNullOrEmpty(), this)
            }

            //top Articles
            val topArticles = authorData?.top_articles
            // The Top Article header follows the same rule and is skipped for a null or empty
            // list.
            if (!topArticles.isNullOrEmpty()) {
                HeaderBindingModel("Top Article", newsListener, "bibidha", "See All", null, false, null)
                    .spanSizeOverride { totalCount, _, _ ->
                        totalCount
                    }
                    .id("oped-news-top").addIf(authorList.isNullOrEmpty(), this)
            }
            // Top article rows are built the same way as the latest ones, with their own
            // lastIndex, and also use news_id as the id.
            topArticles?.forEachIndexed { index, it ->
                OpedNewsBindingModel(topArticles.lastIndex, index, it, newsListener)
                    .spanSizeOverride { totalCount, _, _ ->
                        totalCount
                    }
                    .id(it.news_id).addIf(authorList.isNullOrEmpty(), this)
            }
        } else {
            // The author's own articles are passed together with darkMode, so each row can apply
            // the dark palette during bind.
            authorNewsList.forEachIndexed { index, news ->
                AuthorNewsBindingModel(
                    authorNewsList.lastIndex, index, news, newsListener, darkMode
                )
                    .spanSizeOverride { totalCount, _, _ ->
                        totalCount
                    }
                    .id(news.news_id).addIf(authorList.isNullOrEmpty(), this)
            }
        }


    }

    /**
     * Left empty, so calling the filter does not change the built models.
     */
    override fun updateItemsForFilter(items: List<Any?>) {
    }


}
