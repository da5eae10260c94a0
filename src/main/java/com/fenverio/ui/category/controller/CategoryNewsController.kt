/*
 * Builds the list of screen rows for one category's news from a CategoryDataResponseModel held in
 * models. buildContentModel first adds a full-width margin row. It then picks a row style from the
 * response's layout string and adds one full-width model per news item, keyed by news_id and wired
 * to newsListener. updateItemsForFilter does nothing, so the rows come only from models as read by
 * buildContentModel.
 */
package com.fenverio.ui.category.controller

import android.content.Context

import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.home.binder.DefaultNewsItemBindingModel
import com.fenverio.ui.home.binder.DefaultSubNewsItemBindingModel
import com.fenverio.ui.home.binder.EditorPickNewsBindingModel
import com.fenverio.ui.home.binder.OpedNewsBindingModel
import com.fenverio.ui.poll.binder.MarginBindingModel

/**
 * darkMode is read in this class only by the leading margin model, while newsListener is handed to
 * every news row model.
 */
class CategoryNewsController(
    val context: Context,
    val newsListener: NewsItemClickListener,
    var darkMode: Boolean = false
) :
    BaseEpoxyController<Any?>() {
    var catPosition = 0
    var tabPosition = 0
    var tagId: String = ""
    var catId: String = ""
    var updatedPollAnswerIndex = -1



    /**
     * Filtering is ignored; the models come only from models in buildContentModel.
     */
    override fun updateItemsForFilter(items: List<Any?>) {
        //Do nothing here
    }


    /**
     * Expects models to be null or a CategoryDataResponseModel, since any other type makes the
     * cast throw ClassCastException; a null models leaves only the margin row.
     */
    override fun buildContentModel() {
        // Every model here returns totalSpanCount from spanSizeOverride, so each row fills the
        // full grid width, for example 2 of 2 spans.
        MarginBindingModel(darkMode).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
            .id("empty_margin").addTo(this)
        // A null or unrecognised layout falls to else, which builds the same rows as default.
        when ((models as CategoryDataResponseModel?)?.layout) {
            "default" -> {
                // A null newslist returns from buildContentModel with just the margin added, and
                // an empty list adds nothing more.
                val newslist = (models as CategoryDataResponseModel?)?.newslist ?: return
                // Index 0 becomes the single lead item, and every later item becomes a sub row.
                newslist.forEachIndexed { index, item ->
                    if (index == 0) {
                        DefaultNewsItemBindingModel(item, newsListener)
                            .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id((item?.news_id))
                            .addTo(this)
                    } else {
                        // Sub rows get the list's last index along with their own, for example 5
                        // items give indexes 1 to 4, each paired with lastIndex 4, so the model
                        // can tell which row ends the list; the fallback 0 applies only if
                        // newslist reads null here.
                        DefaultSubNewsItemBindingModel(
                            (models as CategoryDataResponseModel?)?.newslist?.lastIndex ?: 0,
                            index,
                            item,
                            newsListener,
                            false
                        ).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id((item?.news_id))
                            .addTo(this)
                    }
                }
            }
            "oped" -> {
                // Every item in this layout uses OpedNewsBindingModel, with the same lastIndex and
                // index pairing the default sub rows get.
                val dataList = (models as CategoryDataResponseModel?)?.newslist ?: return
                dataList.forEachIndexed { index, item ->
                    OpedNewsBindingModel(
                        (models as CategoryDataResponseModel?)?.newslist?.lastIndex ?: 0,
                        index,
                        item,
                        newsListener
                    )
                        .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                        .id(item?.news_id)
                        .addTo(this)
                }
            }
            "cartoon" -> {

            }
            "poll" -> {

            }
            "editorspick" -> {
                // Each item becomes an EditorPickNewsBindingModel, which gets no index or
                // lastIndex.
                val dataList = (models as CategoryDataResponseModel?)?.newslist ?: return
                dataList.forEachIndexed { index, item ->
                    EditorPickNewsBindingModel(item, newsListener)
                        .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                        .id((item?.news_id))
                        .addTo(this)
                }
            }
            "audio" -> {
                // audio repeats the default lead-plus-sub-rows arrangement.
                val newslist = (models as CategoryDataResponseModel?)?.newslist ?: return
                newslist.forEachIndexed { index, item ->
                    if (index == 0) {
                        DefaultNewsItemBindingModel(item, newsListener)
                            .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id((item?.news_id))
                            .addTo(this)
                    } else {
                        DefaultSubNewsItemBindingModel(
                            (models as CategoryDataResponseModel?)?.newslist?.lastIndex ?: 0,
                            index,
                            item,
                            newsListener,
                            false
                        ).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id((item?.news_id))
                            .addTo(this)
                    }
                }
            }
            else -> {
                val newslist = (models as CategoryDataResponseModel?)?.newslist ?: return
                newslist.forEachIndexed { index, item ->
                    if (index == 0) {
                        DefaultNewsItemBindingModel(item, newsListener)
                            .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id((item?.news_id))
                            .addTo(this)
                    } else {
                        DefaultSubNewsItemBindingModel(
                            (models as CategoryDataResponseModel?)?.newslist?.lastIndex ?: 0,
                            index,
                            item,
                            newsListener,
                            false
                        ).spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                            .id((item?.news_id))
                            .addTo(this)
                    }
                }
            }
        }

    }
}
