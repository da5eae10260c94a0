/*
 * Builds the audio news list from a CategoryDataResponseModel held in models: first a full-width
 * margin row, then one full-width AudioNewsBindingModel per news item, identified by news_id. Each
 * item gets its index and the list's lastIndex, plus the shared darkMode, listener and
 * playingAudio snapshot.
 */
package com.fenverio.ui.audioAll.controller

import android.content.Context
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.home.binder.AudioNewsBindingModel
import com.fenverio.ui.poll.binder.MarginBindingModel

class AudioAllController(val context: Context, val newsListener: NewsItemClickListener, var darkMode: Boolean = false, val playingAudio: AudioInfo? = null) : BaseEpoxyController<Any?>() {

    var tagId: String = ""
    var catPosition: Int = 0
    var tabPosition: Int = 0
    var catId: String = ""
    override fun buildContentModel() {
        MarginBindingModel(darkMode)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id("empty_margin")
            .addTo(this)
        (models as CategoryDataResponseModel?)?.newslist?.forEachIndexed { index, news ->

            val lastIndex = (models as CategoryDataResponseModel?)?.newslist?.lastIndex ?: index

            // With three items, every row gets lastIndex 2.
            AudioNewsBindingModel(news, newsListener, lastIndex, index, darkMode, true,playingAudio)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .id(news.news_id)
                .addTo(this)
        }

    }

    /**
     * The body is empty, so filter updates leave the list unchanged.
     */
    override fun updateItemsForFilter(items: List<Any?>) {
    }


    var updatedPollAnswerIndex: Int = -1

}
