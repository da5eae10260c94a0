/*
 * Quiz-screen presenter that loads poll data and submits answers through AppData. It runs each
 * request on the RxJava io scheduler and delivers the result on the Android main thread.
 * setQuizView must be called first, because every other method reads the lateinit view. Each
 * request shows the progress bar, hides it on success or error, and then reports to the view.
 */
package com.fenverio.ui.quiz

import android.annotation.SuppressLint

import com.fenverio.data.AppData
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.GetPollDataResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QUizActivityPresenter(val appData: AppData) : QuizActivityContact.Presenter {

    lateinit var view: QuizActivityContact.View

    override fun setQuizView(view: QuizActivityContact.View) {

        this.view = view
        // Hands this presenter back to the view, so each side holds a reference to the other.
        this.view.setPresenter(this)
    }

    override fun start() {

    }

    @SuppressLint("CheckResult")
    override fun getQuizData(deviceSource: String, deviceId: String) {
        view.showProgressBar(true)
        appData.getPollData(deviceSource, deviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    view.showProgressBar(false)
                    view.getQuizDataSuccess(true, it, "success")
                }, {
                    view.showProgressBar(false)
                    // On error the view gets an empty GetPollDataResponse rather than null, plus a
                    // fixed message.
                    view.getQuizDataSuccess(false, GetPollDataResponse(), "Something went wrong")
                })
    }

    override fun updateQuizAnswer(deviceId: String, deviceSource: String, index: Int) {

        view.showProgressBar(true)
        // AppData receives deviceSource first, although this method's parameters list deviceId
        // first.
        appData.updatePollAnswer(deviceSource, deviceId, index).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    view.showProgressBar(false)
                    view.getUpdateQuizAnswerSuccess(true, it.data, "success", index)
                }, {
                    view.showProgressBar(false)
                    // On failure the view gets an empty ActivePoll and index -1 instead of the
                    // submitted index.
                    view.getUpdateQuizAnswerSuccess(false, ActivePoll(), "Something went wrong", -1)
                })
    }
}
