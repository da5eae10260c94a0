/*
 * Builds the rows of an Epoxy poll list from the controller's own fields and the base class's
 * items. When buildContentModel runs, the top row is the active poll while updatedPollAnswerIndex
 * is -1, and otherwise the updated-result row. One archive row follows for each item. Every row
 * spans the full grid width.
 */
package com.fenverio.ui.poll.controller

import android.content.Context

import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.ActivePoll
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.poll.binding.PollArchiveBindingModel
import com.fenverio.ui.poll.binding.PollBindingModel
import com.fenverio.ui.poll.binding.PollUpdateBindingModel

class PollActivityController(val context: Context, val listener: PollClickListener) : BaseEpoxyController<ActivePoll>() {

    lateinit var activePoll: ActivePoll

    lateinit var updatedPollData: ActivePoll

    /**
     * -1 means no answer has been recorded yet. Any other value hides the active poll row and
     * shows the update row in its place.
     */
    var updatedPollAnswerIndex: Int = -1

    override fun buildContentModel() {

        if (this::activePoll.isInitialized) {

            PollBindingModel(activePoll, listener, "Public Opinion")
                    .spanSizeOverride { totalSpanSize, position, itemCount -> totalSpanSize }
                    .id(activePoll.id)
                    .addIf(updatedPollAnswerIndex == -1, this)
        }

        // Both fields must be set, and the index must differ from -1, before this row is added.
        if (this::updatedPollData.isInitialized) {
            PollUpdateBindingModel(updatedPollData, updatedPollAnswerIndex, 0)
                    .spanSizeOverride { totalSpanSize, position, itemCount -> totalSpanSize }
                    .id(updatedPollData.id)
                    .addIf(updatedPollAnswerIndex != -1, this)
        }

        for (m in items) {
            PollArchiveBindingModel(m, listener)
                    .spanSizeOverride { totalSpanSize, position, itemCount -> totalSpanSize }
                    .id(m.id).addTo(this)
        }
    }
}
