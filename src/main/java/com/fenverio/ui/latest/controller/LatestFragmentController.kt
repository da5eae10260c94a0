/*
 * Builds the latest-news screen as an Epoxy list of two sections, one for today and one for a
 * chosen day. Each section is a pinned heading followed by full-width rows. Callers must assign
 * today and particularDayNews before any build runs. updateLatestModel fills the inherited items
 * and triggers a rebuild, but buildContentModel takes the rows from the two day objects and reads
 * only items.lastIndex.
 */
package com.fenverio.ui.latest.controller

import android.content.Context
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.data.model.News
import com.fenverio.data.model.ParticularDayNews
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.home.binder.DefaultSubNewsItemBindingModel
import com.fenverio.ui.latest.binder.LatestHeadingBinderModel

/**
 * Latest Fragment controller that creates different sections of the latest news
 */
class LatestFragmentController(
    val context: Context,
    val listener: NewsItemClickListener,
) : BaseEpoxyController<Any?>(), StickyHeaderCallbacks {

    /**
     * lateinit, so buildContentModel throws UninitializedPropertyAccessException if this is unset
     * when a build runs.
     */
    lateinit var today: ParticularDayNews

    lateinit var particularDayNews: ParticularDayNews

    /**
     * Epoxy asks this for each position, so both day headings pin to the top while their section
     * scrolls.
     */
    override fun isStickyHeader(position: Int): Boolean {
        val model = adapter.getModelAtPosition(position)
        return model is LatestHeadingBinderModel
    }

    /**
     * Left empty, so filtering never changes what is built.
     */
    override fun updateItemsForFilter(items: List<Any?>) {
        // override and does nothing
    }

    /**
     * Headings and rows all return totalSpanCount from spanSizeOverride, so each takes a whole
     * row. The two heading ids differ only by the "-today" suffix, keeping them distinct. A null
     * newslist adds just the heading.
     */
    override fun buildContentModel() {
        // today news heading
        LatestHeadingBinderModel(
            particularDayNews = today
        ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id(particularDayNews.day + "heading-today")
            .addTo(this)

        // show today news if there
        today.newslist?.forEachIndexed { index, news ->
            DefaultSubNewsItemBindingModel(
                items.lastIndex, index, news, listener = listener, darkMode = false
            )
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id(news.news_id)
            .addTo(this)
        }

        // particular day news
        LatestHeadingBinderModel(
            particularDayNews = particularDayNews
        ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id(particularDayNews.day + "heading")
            .addTo(this)

        // show particular date news if there
        particularDayNews.newslist?.forEachIndexed { index, news ->
            DefaultSubNewsItemBindingModel(
                items.lastIndex, index, news, listener = listener, darkMode = false
            )
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id(news.news_id)
            .addTo(this)
        }
    }

    /**
     * Replaces items wholesale, then requests a rebuild; rows still come from today and
     * particularDayNews.
     */
    fun updateLatestModel(newsList: ArrayList<News>) {
        items.clear()
        items.addAll(newsList)
        requestModelBuild()
    }
}
