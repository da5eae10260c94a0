/*
 * Fetches the payment page from AppData on an IO thread and delivers it to the view on the main
 * thread. Any error becomes a failure callback carrying a user-facing message. setWebViewView must
 * be called before getPaymentPage because view is lateinit. stop disposes the single subscription
 * it holds.
 */
package com.fenverio.ui.paywall

import com.fenverio.data.AppData
import com.fenverio.data.model.WebViewResponseModel
import com.fenverio.utils.rx.Preconditions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

class PayWallWebViewActivityPresenter(val appData: AppData) :
    PayWallWebViewActivityContact.Presenter {


    /**
     * Holds only the latest request. A second getPaymentPage call overwrites it, so stop then
     * disposes only that newer one.
     */
    private var disposable: Disposable? = null
    lateinit var view: PayWallWebViewActivityContact.View

    override fun setWebViewView(view: PayWallWebViewActivityContact.View) {
        this.view = view
        this.view.setPresenter(this)
    }


    override fun getPaymentPage() {

        view.showProgressBar(true)

        disposable = appData.getPaymentPage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { webViewResponseModel ->
                    view.showProgressBar(false)
                    // The progress bar is hidden before the result is delivered, on both the
                    // success path and the error path.
                    view.onGetQuizDataSuccess(true, webViewResponseModel, "success")
                },
                { error ->
                    view.showProgressBar(false)

                    // UnknownHostException means the host name could not be resolved, typically
                    // because there is no network, so it gets its own message. Every other error
                    // gets the generic one. Both failure paths pass an empty model rather than
                    // null.
                    if (error is UnknownHostException) {
                        view.onGetQuizDataSuccess(
                            isSuccess = false,
                            webViewResponseModel = WebViewResponseModel(),
                            message = "No internet connection"
                        )
                    } else {
                        view.onGetQuizDataSuccess(
                            isSuccess = false,
                            webViewResponseModel = WebViewResponseModel(),
                            message = "Something went wrong"
                        )
                    }
                }
            )

    }

    override fun start() {
    }

    override fun stop() {
        Preconditions.unsubscribe(disposable)
    }
}
