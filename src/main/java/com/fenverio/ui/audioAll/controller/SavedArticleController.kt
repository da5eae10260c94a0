/*
 * Builds the list rows for a saved-articles screen from a SavedListResponseModel. Each news item
 * becomes one of three row types, chosen in order: audio, then opinion, then plain saved article.
 * Every row spans the full grid width.
 */
package com.fenverio.ui.audioAll.controller

import android.content.Context
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.SavedListResponseModel
import com.fenverio.ui.audioAll.binder.SavedArticleBindingModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.home.binder.AudioNewsBindingModel
import com.fenverio.ui.home.binder.OpedNewsBindingModel

class SavedArticleController(
    val context: Context,
    val newsListener: NewsItemClickListener,
    val playingAudio: AudioInfo? = null
) : BaseEpoxyController<Any?>() {

    override fun buildContentModel() {
        // If the cast result is null, the safe calls skip the loop and no rows are added.
        val model = models as SavedListResponseModel?

        var articleCounter = 0
        // The branch order matters: an item with a non-empty audioLink is shown as an audio row
        // even if its cat_slug is "opinion".
        model?.newslist?.forEachIndexed { index, news ->
            if (!news.audioLink.isNullOrEmpty()) {
                // The id mixes in isPlaying, so a change in playing state gives the row a new id.
                AudioNewsBindingModel(
                    news = news,
                    listener = newsListener,
                    lastIndex = model?.newslist?.lastIndex ?: 0,
                    index = index,
                    darkMode = false,
                    fromAllAudio = false,
                    playingAudio = playingAudio
                ).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id(news.news_id + news.isPlaying)
                    .addTo(this)
            }else if(news.cat_slug.equals("opinion")) {
                OpedNewsBindingModel(
                    index = index,
                    lastIndex = model?.newslist?.lastIndex ?: 0,
                    news = news,
                    listener = newsListener
                )
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id(news.news_id)
                    .addTo(this)
            } else {
                // The index is articleCounter, not the list index, so plain articles are numbered
                // among themselves while lastIndex covers the whole list. For example, [audio,
                // article, opinion, article] gives the articles indexes 0 and 1, with lastIndex 3.
                SavedArticleBindingModel(
                    lastIndex = model?.newslist?.lastIndex ?: 0,
                    index = articleCounter,
                    news = news,
                    listener = newsListener
                )
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id(news.news_id)
                    .addTo(this)
                // The counter advances only in this branch, so audio and opinion rows never use up
                // a number.
                articleCounter++
            }


        }
    }

    override fun updateItemsForFilter(items: List<Any?>) {
        TODO()
    }
}
