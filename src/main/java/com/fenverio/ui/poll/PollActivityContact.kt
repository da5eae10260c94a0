/*
 * Contract between the poll screen and its presenter. The view receives progress and result
 * callbacks, and the presenter fetches poll data, submits answers and reads or writes the cached
 * answer index and question id. The view must be registered through setPollView before requests
 * are made.
 */
package com.fenverio.ui.poll

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.GetPollDataResponse

interface PollActivityContact {
    interface View: BaseView<Presenter> {
        fun showProgressBar(isProgress: Boolean)
        /**
         * index is the submitted answer index, or -1 when the update failed.
         */
        fun getUpdatePollAnswerSuccess(isSuccess: Boolean, data: ActivePoll?,  message: String, index: Int)
        fun getPollDataSuccess(isSuccess: Boolean, pollDataResponse: GetPollDataResponse?,  message: String)
    }

    interface Presenter: BasePresenter {
        fun setPollView(view: View)
        fun getPollData(deviceSource: String, deviceId: String)
        fun updatePollAnswer(deviceId: String, deviceSource: String, index: Int)
        fun setCachePollAnswerIndex(index: Int)
        fun getCachePollAnswerIndex(): Int
        fun setCachePollQuestionId(pollQuestionId: String)
        fun getCachePollQuestionId(): String
        fun clearPollAnswer()
    }
}
