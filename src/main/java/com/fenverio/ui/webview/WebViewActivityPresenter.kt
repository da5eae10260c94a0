/*
 * Fetches quiz data for a web-view screen and reports the outcome to a view through one callback
 * for both success and failure. setWebViewView must run before getQuiz, because the view is
 * lateinit and getQuiz uses it at once. getQuiz loads the data on the IO scheduler and switches
 * back to the main thread before it touches the view, and stop releases the stored subscription.
 */
package com.fenverio.ui.webview

import com.fenverio.data.AppData
import com.fenverio.data.model.WebViewResponseModel
import com.fenverio.utils.rx.Preconditions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

class WebViewActivityPresenter(val appData: AppData) : WebViewActivityContact.Presenter {

    private var disposable: Disposable? = null
    lateinit var view: WebViewActivityContact.View


    /**
     * Also hands this presenter back to the view, so the two end up referring to each other.
     */
    override fun setWebViewView(view: WebViewActivityContact.View) {
        this.view = view
        this.view.setPresenter(this)
    }

    override fun getQuiz(type: String) {
        view.showProgressBar(true)
        // Each call replaces the stored handle, so stop reaches only the subscription from the
        // latest call.
        disposable = appData.getQuiz(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                view.showProgressBar(false)
                view.onGetQuizDataSuccess(
                    true,
                    it,
                    "success"
                )

            }, {
                view.showProgressBar(false)
                // An unresolvable host is reported as having no connection, and every other error
                // gets the generic message; both send an empty model.
                if (it is UnknownHostException) {
                    view.onGetQuizDataSuccess(
                        false,
                        WebViewResponseModel(),
                        "No internet connection"
                    )
                } else {
                    view.onGetQuizDataSuccess(
                        false,
                        WebViewResponseModel(),
                        "Something went wrong"
                    )
                }
            })
    }

    override fun start() {

    }

    override fun stop() {
        // The subscription is hidden behind Preconditions, whose handling of a null handle decides
        // what happens if getQuiz never ran.
        Preconditions.unsubscribe(disposable)
    }

}
