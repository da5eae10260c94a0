/*
 * Pairs the quiz screen's presenter and view. The presenter starts data loads and answer updates.
 * The view receives progress toggles and result callbacks, each carrying a success flag and a
 * message.
 */
package com.fenverio.ui.quiz

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.GetPollDataResponse

interface QuizActivityContact {

    interface Presenter : BasePresenter {

        fun setQuizView(view: QuizActivityContact.View)

        fun getQuizData(deviceSource: String, deviceId: String)

        /**
         * Takes deviceId before deviceSource, the reverse of getQuizData's order.
         */
        fun updateQuizAnswer(deviceId: String, deviceSource: String, index: Int)
    }

    interface View : BaseView<QuizActivityContact.Presenter> {

        fun showProgressBar(isProgress: Boolean)

        fun getQuizDataSuccess(isSuccess: Boolean, pollDataResponse: GetPollDataResponse, message: String)

        fun getUpdateQuizAnswerSuccess(isSuccess: Boolean, data: ActivePoll?, message: String, index: Int)

    }
}
