/*
 * Presenter that runs poll requests from AppData on the io scheduler and delivers results to the
 * view on the Android main thread. It also passes the cached poll answer index, question id and
 * clearing straight through to AppData.
 */
package com.fenverio.ui.poll

import com.fenverio.data.AppData
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.GetPollDataResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PollActivityPresenter(val appData:AppData) : PollActivityContact.Presenter {
    /**
     * Set only by setPollView; every request reads it, so calling one before registration throws.
     */
    lateinit var view: PollActivityContact.View

    override fun setPollView(view: PollActivityContact.View) {
        this.view = view
        // Gives the view a back-reference to this presenter.
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun getPollData(deviceSource: String, deviceId: String) {
        view.showProgressBar(true)
        // AppData takes deviceSource before deviceId here, while updatePollAnswer takes deviceId
        // first.
        appData.getPollData(deviceSource,deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response->
                    view.showProgressBar(false)
                    view.getPollDataSuccess(true, response, "success")
                },
                {
                    view.showProgressBar(false)
                    // On error the view gets an empty response with isSuccess false, so it shows
                    // its error state.
                    view.getPollDataSuccess(false, GetPollDataResponse(), "Something went wrong")
                }
            )

    }

    override fun updatePollAnswer(deviceId: String, deviceSource: String, index: Int) {
        view.showProgressBar(true)
        appData.updatePollAnswer(
            deviceSource = deviceSource,
            deviceId = deviceId,
            index = index
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response->
                    view.showProgressBar(false)
                    // The submitted index is echoed back so the view can cache it together with
                    // the returned poll.
                    view.getUpdatePollAnswerSuccess(true, response.data, "success", index)
                },
                {
                    view.showProgressBar(false)
                    // The failure reply sends -1 and an empty ActivePoll, and the view chooses its
                    // error state from isSuccess.
                    view.getUpdatePollAnswerSuccess(false, ActivePoll(), "Something went wrong", -1)
                }
            )

    }

    override fun setCachePollAnswerIndex(index: Int) {
        appData.setCachePollAnswerIndex(index)
    }

    override fun getCachePollAnswerIndex(): Int {
        return appData.getCachePollAnswerIndex()
    }

    override fun setCachePollQuestionId(pollQuestionId: String) {
        appData.setCachePollQuestionId(pollQuestionId)
    }

    override fun getCachePollQuestionId(): String {
        // A null cached id becomes an empty string, so callers always get a non-null value to
        // compare.
        return appData.getCachePollQuestionId() ?: ""
    }

    override fun clearPollAnswer() {
        appData.clearPollAnswer()
    }

}
