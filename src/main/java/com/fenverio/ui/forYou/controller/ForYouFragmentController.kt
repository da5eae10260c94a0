/*
 * Builds an Epoxy list for a feed screen from three data sources: the inherited news items, a list
 * of categories and a list of authors. The list holds an optional empty-state cell, an explore
 * section gated by isExploreShow, then one cell per news item, and every model spans the full grid
 * width. Each public method changes one source or the flag and then calls requestModelBuild, so
 * buildContentModel reruns over the current state. Assigning the public fields directly does not
 * rebuild until one of these methods runs.
 */
package com.fenverio.ui.forYou.controller

import android.content.Context
import com.fenverio.R
import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.Author
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.ui.common.binders.BaseFeedEmptyStateBindingModel
import com.fenverio.ui.common.binders.ItemDividerBindingModel
import com.fenverio.ui.common.interface_.AuthorItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.ViewMoreClickListener
import com.fenverio.ui.dashboard.binders.ImageTitleNewsBindingModel
import com.fenverio.ui.dashboard.binders.OpinionItemBindingModel
import com.fenverio.ui.forYou.binders.AuthorBindingModel
import com.fenverio.ui.forYou.binders.CategoryFollowBindingModel
import com.fenverio.ui.forYou.binders.HeadingAndSubTitleBindingModel

class ForYouFragmentController(
    val context: Context,
    val listener: NewsItemClickListener,
    val authorItemClickListener: AuthorItemClickListener,
    val viewMoreClicked: ViewMoreClickListener
) : BaseEpoxyController<News>() {

    /**
     * Hides or shows the category cells, the author cells and both dividers; the heading receives
     * this flag but is added based on the author list alone.
     */
    var isExploreShow = false
    var exploreTypeList: ArrayList<MenuItemModel> = arrayListOf()
    var exploreAuthorList: ArrayList<Author> = arrayListOf()

    override fun buildContentModel() {
        // Only the empty-state cell depends on items being empty; the explore section below is
        // still built, so an empty feed can show both.
        if(items.isEmpty()) {
            BaseFeedEmptyStateBindingModel()
                .spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
                .id("feed+empty").addTo(this)
        }

        // Added only when there are authors, so a category-only explore section renders without
        // this heading.
        HeadingAndSubTitleBindingModel(context.getString(R.string.explore), context.getString(R.string.explore_sub), listener, isExploreShow)
                .spanSizeOverride { totalSpanSize, _, _ ->
                    totalSpanSize
                }
                .id("heading+sub")
                .addIf(exploreAuthorList.isNotEmpty(), this)

        // Caps category cells at the first 10, e.g. 14 categories render 10 and 6 render all 6;
        // cat_id serves as the model id, so two categories sharing a cat_id would collide.
        if(exploreTypeList.size >= 10) { //To minimize view count with present view
            exploreTypeList.take(10).forEach { list ->
                CategoryFollowBindingModel(Author(), authorItemClickListener, list, listener)
                    .spanSizeOverride { totalSpanSize, _, _ ->  totalSpanSize }
                    .id(list.cat_id)
                    .addIf(isExploreShow, this)
            }
        } else {
            exploreTypeList.forEach { list ->
                CategoryFollowBindingModel(Author(), authorItemClickListener, list, listener)
                    .spanSizeOverride { totalSpanSize, _, _ ->  totalSpanSize }
                    .id(list.cat_id)
                    .addIf(isExploreShow, this)
            }
        }

        // The trailing 0 here and 1 on the author divider are the only difference between the two
        // dividers handed to the shared viewMoreClicked listener.
        ItemDividerBindingModel(true, viewMoreClicked, 0)
            .spanSizeOverride { totalSpanSize, _, _ ->  totalSpanSize }
            .id("divider+sub")
            .addIf(exploreTypeList.isNotEmpty() && isExploreShow,this)

        // Authors are capped at 10 in the same way and keyed by author id.
        if(exploreAuthorList.size >= 10) { //To minimize view count with present view
            exploreAuthorList.take(10).forEach { list ->
                AuthorBindingModel(
                    list,
                    authorItemClickListener,
                    newsItemClickListener = listener
                )
                    .spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
                    .id(list.id)
                    .addIf(isExploreShow,this)
            }
        } else {
            exploreAuthorList.forEach { list ->
                AuthorBindingModel(
                    list,
                    authorItemClickListener,
                    newsItemClickListener = listener
                )
                    .spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
                    .id(list.id)
                    .addIf(isExploreShow,this)
            }
        }

        ItemDividerBindingModel(true, viewMoreClicked, 1)
            .spanSizeOverride { totalSpanSize, _, _ ->  totalSpanSize }
            .id("divider+author")
            .addIf(exploreAuthorList.isNotEmpty() && isExploreShow,this)

        // News cells always follow the explore section; a cat_slug of exactly "opinion" picks the
        // opinion layout and every other slug the image-and-title layout, both keyed by news.id.
        for (news in items) {
            if(news.cat_slug == "opinion") {
                OpinionItemBindingModel(news, listener, false, true, null)
                    .spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
                    .id(news.id)
                    .addTo(this)
            } else {
                ImageTitleNewsBindingModel(news, listener)
                    .spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize }
                    .id(news.id)
                    .addTo(this)
            }
        }
    }

    /**
     * Replaces the whole feed rather than appending, so callers must pass the full list.
     */
    fun addSaveNew(newsList: ArrayList<News>) {
        items.clear()
        items.addAll(newsList)
        requestModelBuild()
    }

    /**
     * Removes only the first entry equal to the argument; a missing entry changes nothing but
     * still triggers a rebuild.
     */
    fun removeCat(menuItemModel: MenuItemModel) {
        exploreTypeList.remove(menuItemModel)
        requestModelBuild()
    }

    /**
     * Every item whose id matches is replaced, not just the first; if the loop throws, the
     * exception is printed and the rebuild is skipped.
     */
    fun updateNews(news: News) {
        try {
            for((index, item) in items.withIndex()) {
                if(item.id == news.id) {
                    items[index] = news
                }
            }
            requestModelBuild()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Same replace-by-id pattern applied to the explore authors, e.g. after a follow state change.
     */
    fun updateAuthorFollow(author: Author) {
        try {
            for((index, item) in exploreAuthorList.withIndex()) {
                if(item.id == author.id) {
                    exploreAuthorList[index] = author
                }
            }
            requestModelBuild()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Categories are matched by cat_id rather than by object equality as in removeCat.
     */
    fun updateNewsFollow(menuItemModel: MenuItemModel) {
        try {
            for((index, item) in exploreTypeList.withIndex()) {
                if(item.cat_id == menuItemModel.cat_id) {
                    exploreTypeList[index] = menuItemModel
                }
            }
            requestModelBuild()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only toggles visibility; the category and author lists stay as they were.
     */
    fun updateFeedExplore(isExplore: Boolean) {
        isExploreShow = isExplore
        requestModelBuild()
    }
}
