/*
 * Builds the poll screen's Epoxy list from a GetPollDataResponse: a top margin, then the active
 * poll in either its open or its answered form, then an Archived header and one row per archived
 * poll, each spanning the full grid width. Whether the active poll counts as answered comes from
 * the voted poll id and answer index kept in PreferenceLab. That result is cached in controller
 * fields, so it carries over between rebuilds.
 */
package com.fenverio.ui.poll.controller

import android.content.Context
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.ui.base.BaseEpoxyController
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.home.binder.PollBindingModel
import com.fenverio.ui.home.binder.PollUpdateBindingModel
import com.fenverio.ui.poll.binder.MarginBindingModel
import com.fenverio.ui.poll.binder.PollArchiveBindingModel
import com.fenverio.ui.poll.binder.PollHeaderBindingModel

class PollArchiveController(
    val context: Context,
    val pollListener: PollClickListener,
    val preferenceLab: PreferenceLab
) : BaseEpoxyController<Any?>(), StickyHeaderCallbacks {

    /**
     * Holds the last active poll found to be voted. It starts as a default ActivePoll rather than
     * null, so the let below always runs, but its row is added only while isPollUpdated is set.
     */
    var activeUpdatedPoll : ActivePoll? = ActivePoll()
    /**
     * These fields are reset only when a different active poll arrives, so once the voted poll is
     * seen they stay set across rebuilds.
     */
    var isPollUpdated = false
    /**
     * The answer index read from preferences; -1 means no index was stored.
     */
    var updatedPollAnswerIndex = -1

    override fun updateItemsForFilter(items: List<Any?>) {
    }

    override fun buildContentModel() {
        MarginBindingModel(preferenceLab.darkMode).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }.id("empty_view").addTo(this)
        // The active poll counts as answered when it is the poll stored as voted
        val activePoll = (models as GetPollDataResponse?)?.activePoll
        if (activePoll != null) {
            // When a different active poll replaces the voted one, the cached answered state is
            // cleared.
            if (isPollUpdated && activeUpdatedPoll?.id != activePoll.id) {
                isPollUpdated = false
                updatedPollAnswerIndex = -1
            }
            if(preferenceLab.votePoll != null){
                if(preferenceLab.votePoll == activePoll.id){
                    activeUpdatedPoll = activePoll
                    isPollUpdated = true
                    // The stored answer index is keyed by the poll id itself and falls back to -1
                    // when absent.
                    updatedPollAnswerIndex = preferenceLab.preferences.getInt(preferenceLab.votePoll!!, -1)
                }
            }
        }
        (models as GetPollDataResponse?)?.activePoll?.let { activePollHome ->
            PollBindingModel(
                activePollHome,
                pollListener
            )
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .id(activePollHome.id)
                .addIf( updatedPollAnswerIndex == -1 && !isPollUpdated, this)
        }

        // The open poll row needs both no stored index and no answered flag, while this row needs
        // only the flag, so at most one of the two appears.
        activeUpdatedPoll?.let { updatedPoll ->
            PollUpdateBindingModel(updatedPoll, updatedPollAnswerIndex)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .id("updated poll")
                .addIf(isPollUpdated, this)
        }


        // The Archived header is added only when the archive list has at least one entry.
        val isArchivedExist = !(models as GetPollDataResponse?)?.archive.isNullOrEmpty()
        PollHeaderBindingModel().spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
             .id("archived-poll")
             .addIf( isArchivedExist, this)
        (models as GetPollDataResponse?)?.archive?.forEachIndexed { index, it ->
                PollArchiveBindingModel(it)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .id("poll archive $index")
                    .addTo(this)
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        return super.isStickyHeader(position)
    }

    private fun getLastIndex(index: Int, lastIndex: Int): Int {
        return lastIndex
    }
}
