/*
 * Builds one full-width EpisodeAllBindingModel per entry in an EpisodeDetailResponse's data, with
 * no leading margin row. Each row gets the listener, the context and the playingAudio snapshot.
 */
package com.fenverio.ui.audioAll.controller

import android.content.Context
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.EpisodeDetailResponse
import com.fenverio.ui.audioAll.binder.EpisodeAllBindingModel
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.NewsItemClickListener

class EpisodesAllController(val context: Context, val newsListener: NewsItemClickListener, var darkMode: Boolean = false, val playingAudio: AudioInfo? = null) : BaseEpoxyController<Any?>() {

    override fun buildContentModel() {
        (models as EpisodeDetailResponse?)?.data?.forEachIndexed { index, detail ->

            val lastIndex = (models as EpisodeDetailResponse?)?.data?.lastIndex ?: 0
            // Row ids are the episode numbers, so each episode_no must be unique within data.
            EpisodeAllBindingModel(newsListener, detail, lastIndex, index, context, playingAudio)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .id(detail.episode_no)
                .addTo(this)
        }

    }

    override fun updateItemsForFilter(items: List<Any?>) {
        // Filtering is not supported here, and calling this throws NotImplementedError.
        throw NotImplementedError()
    }
}
