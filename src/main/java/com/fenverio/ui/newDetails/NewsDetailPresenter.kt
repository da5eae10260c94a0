/*
 * Loads news articles for the detail screen from AppData with RxJava, running each request on the
 * io scheduler and delivering results to the view on the Android main thread. setNewsDetailView
 * must be called first, because every callback goes through the lateinit view. Each kind of
 * request keeps its Disposable in its own field so that stop can dispose all three. Errors become
 * a failed callback carrying an empty model and a message.
 */
package com.fenverio.ui.newDetails

import com.fenverio.data.AppData
import com.fenverio.data.model.NewsDetailResponseModel
import com.fenverio.data.model.NextNewsDetailResponseModel
import com.fenverio.utils.rx.Preconditions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

class NewsDetailPresenter(val appData: AppData) : NewsDetailsActivityContact.Presenter {
    private var newsDetailDisposable: Disposable? = null
    private var nextNewsDetailDisposable: Disposable? = null
    private var englishNewsDetailDisposable: Disposable? = null

    /**
     * Accessing this before setNewsDetailView throws UninitializedPropertyAccessException.
     */
    lateinit var view: NewsDetailsActivityContact.View

    override fun setNewsDetailView(view: NewsDetailsActivityContact.View) {
        this.view = view
        this.view.setPresenter(this)
    }


    override fun start() {

    }

    override fun getNewDetailsData(permalink: String) {
        view.showProgressBar(true)
        // Shows the progress bar first; both the success path and the error path hide it before
        // calling back.
        newsDetailDisposable = appData.getNewDetailsData(permalink,0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                view.showProgressBar(false)
                view.onGetNewDetailsDataSuccess(true, it, "success")
            }, {
                view.showProgressBar(false)
                // An UnknownHostException gets the "No internet connection" message, and any other
                // error gets "Something went wrong".
                if (it is UnknownHostException)
                    view.onGetNewDetailsDataSuccess(
                        false,
                        NewsDetailResponseModel(),
                        "No internet connection"
                    )
                else
                    view.onGetNewDetailsDataSuccess(
                        false,
                        NewsDetailResponseModel(),
                        "Something went wrong"
                    )
            })

    }

    override fun getNextNewsDetailsData(newsId: String?) {
        // A null id is sent as an empty string. No progress bar is shown for this request, but the
        // result still hides it, and each new call replaces the stored Disposable.
        nextNewsDetailDisposable = appData.getNextNewsDetailsData(newsId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                view.showProgressBar(false)
                view.onGetNextNewDetailsDataSuccess(true, it, "success")
            }, {
                view.showProgressBar(false)
                // Every error, network-related or not, reports the same generic message.
                view.onGetNextNewDetailsDataSuccess(
                    false,
                    NextNewsDetailResponseModel(),
                    "Something went wrong"
                )
            })
    }

    override fun getEnglishNewDetailsData(permalink: String) {
        view.showProgressBar(true)
        // Follows the same flow as getNewDetailsData but passes 1 instead of 0 as the second
        // argument, and answers through the same onGetNewDetailsDataSuccess callback.
        englishNewsDetailDisposable = appData.getNewDetailsData(permalink,1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                view.showProgressBar(false)
                view.onGetNewDetailsDataSuccess(true, it, "success")
            }, {
                view.showProgressBar(false)
                if (it is UnknownHostException)
                    view.onGetNewDetailsDataSuccess(
                        false,
                        NewsDetailResponseModel(),
                        "No internet connection"
                    )
                else
                    view.onGetNewDetailsDataSuccess(
                        false,
                        NewsDetailResponseModel(),
                        "Something went wrong"
                    )
            })
    }

    override fun getCacheAuth(): String {
        // Delegates to AppData; the activity passes the result into each page fragment.
        return appData.getCacheAuth()
    }

    override fun stop() {
        Preconditions.unsubscribe(newsDetailDisposable, nextNewsDetailDisposable, englishNewsDetailDisposable)
    }


}
