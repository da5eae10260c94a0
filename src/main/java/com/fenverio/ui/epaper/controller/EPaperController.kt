/*
 * Builds the e-paper screen's Epoxy models from one of two sources. When imageList has entries,
 * only a full-width image slider is added. Otherwise `models` is read as an
 * EPaperListResponseModel, and each page becomes a header, a lead story and ordinary rows. Every
 * model added here overrides its span to the total span count, so each one fills a grid row.
 */
package com.fenverio.ui.epaper.controller

import android.content.Context

import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.EPaperListResponseModel
import com.fenverio.data.model.News
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.EPaperItemClickListener
import com.fenverio.ui.epaper.binder.EPaperBindingModel
import com.fenverio.ui.epaper.binder.EPaperHeaderBindingModel
import com.fenverio.ui.epaper.binder.EPaperImagesBindingModel
import com.fenverio.ui.home.binder.MainHeadingNewsBindingModel

class EPaperController(
    val context: Context,
    val newsListener: EPaperItemClickListener,
    var darkMode: Boolean = false,
    val playingAudio: AudioInfo? = null,
) : BaseEpoxyController<Any?>() {

    /**
     * This must be filled before a build. Any entry replaces the page listing entirely.
     */
    var imageList: ArrayList<String> = arrayListOf()
    override fun buildContentModel() {
        if (imageList.isNotEmpty()) {
            EPaperImagesBindingModel(context, imageList)
                .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                .id("epaper-image-list")
                .addTo(this)
        } else {
            // A null `models` adds nothing. Any non-null value of another type makes the cast
            // throw.
            val pageList = (models as EPaperListResponseModel?)?.page_news
            pageList?.forEach {
                it.news_list?.forEachIndexed { index, news ->
                    if (index == 0) {
                        EPaperHeaderBindingModel(
                            it.news_list[0].category ?: "",
                            (models as EPaperListResponseModel?)?.issue_date_nep ?: "",
                            index,
                            it.page_number,
                        ).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id(it.page_number)
                            .addTo(this)
                    }
                    // This copies the listed fields into a fresh News that shadows the loop
                    // variable. Fields not passed take the constructor's defaults.
                    val news = News(
                        news.id,
                        news.title,
                        category = news.category,
                        story = news.story,
                        author_names = news.author_names,
                        subtitle_1 = news.subtitle_1,
                        thumb_path = news.thumb_path

                    )

                    // Index 0 becomes the lead story, and the last argument is true when the page
                    // holds only that story. Later indices become EPaperBindingModel rows. For
                    // example, a page with four stories yields a header, a lead, and rows at
                    // indices 1 to 3, and row 3 hides its divider because lastIndex is 3.
                    if (index == 0) {
                        MainHeadingNewsBindingModel(
                            news,
                            null,
                            news.title ?: "",
                            "",
                            "ne",
                            true,
                            newsListener, it.news_list.size == 1
                        ).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id(news.news_id)
                            .addTo(this)
                    } else
                        EPaperBindingModel(
                            news,
                            it.news_list.lastIndex,
                            index,
                            newsListener
                        ).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id(news.news_id)
                            .addTo(this)
                }
            }
        }
    }

    override fun updateItemsForFilter(items: List<Any?>) {
        throw NotImplementedError()
    }
}
