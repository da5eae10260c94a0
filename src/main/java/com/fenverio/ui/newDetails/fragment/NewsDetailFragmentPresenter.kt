/*
 * Mediates between a news detail screen and AppData: it loads article details, saves and removes
 * bookmarks for the main article or a related one, and records reading history. Each request runs
 * on the RxJava io scheduler, and its result reaches the view on the Android main thread. Most
 * requests call showProgressBar(true) before subscribing and showProgressBar(false) in both
 * outcomes. The view must be attached with setNewsDetailFragmentView first. Failures never reach
 * the caller as exceptions: the view gets a false flag, an empty model and a fixed message, while
 * history failures are only logged.
 */
package com.fenverio.ui.newDetails.fragment

import android.util.Log
import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailResponseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException

class NewsDetailFragmentPresenter(val appData: AppData) : NewsDetailsFragmentContact.Presenter {


    /**
     * Set only through setNewsDetailFragmentView; reading it before that throws
     * UninitializedPropertyAccessException, so any view-reporting method called earlier fails.
     */
    lateinit var view: NewsDetailsFragmentContact.View
    /**
     * Hold the getEngNewsDetail and the getDefultNewsDetail subscription.
     * Each is overwritten by the next call of its method.
     */
    private var englishDetailDisposable:Disposable?=null
    private var defaultDetailDisposable:Disposable?=null

    override fun setNewsDetailFragmentView(view: NewsDetailsFragmentContact.View) {
        this.view = view
        // Hands the presenter back to the view, so this single call wires both directions.
        this.view.setPresenter(this)
    }

    override fun saveBookmark(newsId: String,newsDate: String?) {
        view.showProgressBar(true)

        // A null date is sent as an empty string. The final true tells the view the result came
        // from a save, which lets one callback serve both save and remove.
        appData.saveBookmark(newsId,newsDate?:"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(true, it, "successfully bookmark saved",true)
                },
                        {
                            view.showProgressBar(false)
                            view.onSaveBookmarkNewsSuccess(false, BaseResponseModel(), "Something went wrong",true)
                        })

    }

    override fun removeBookmark(newsId: String) {
        view.showProgressBar(true)

        // Reuses onSaveBookmarkNewsSuccess with fromSave false, so the view can tell a removal
        // from a save.
        appData.removeBookmark(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                   view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(true, it, "successfully bookmark removed",false)
                },
                        {
                            view.showProgressBar(false)
                            view.onSaveBookmarkNewsSuccess(false, BaseResponseModel(), "Something went wrong",false)
                        })
    }

    override fun addNewsHistory(newsId: String?,newsDate: String?,durationInSeconds: Long,scrollProgress:Int) {

        // Null id and date become empty strings. Unlike the other calls, no progress bar is shown
        // and the view is never notified; both outcomes only write a debug log.
        appData.addNewsHistory(newsId?:"",newsDate?:"",durationInSeconds,scrollProgress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Log.d("On History","true")
                        },
                        {
                            Log.d("On History","false")
                        }
                )
    }

    /**
     * Reads the cached auth value from AppData synchronously; the result may be null.
     */
    override fun getUserId(): String? = appData.getCacheAuth()

    /**
     * Follows the same flow as saveBookmark, but the view also receives the caller's
     * successCallback, which may be null, and the related News, both passed through untouched,
     * with isFromsave true.
     */
    override fun saveBookmarkForRelatedNews(
        newsId: String,
        date: String,
        successCallback: ((isBookmarked:Boolean)->Unit)?,
        news: News
    ) {
        view.showProgressBar(true)

        appData.saveBookmark(newsId,date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccessForRelatedNews(true, it, "successfully bookmark saved",
                    successCallback,true,news)
            },
                {
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccessForRelatedNews(false,
                        BaseResponseModel(),
                        "Something went wrong",
                        successCallback,
                        true,news)
                })
    }

    /**
     * Mirrors saveBookmarkForRelatedNews using removeBookmark, and reports isFromsave false so the
     * view knows this was a removal.
     */
    override fun removeBookmarkForRelatedNews(
        newsId: String,
        date: String,
        successCallback: ((isRemoved:Boolean) -> Unit)?,
        news: News
    ) {
        view.showProgressBar(true)

        appData.removeBookmark(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccessForRelatedNews(true, it, "successfully bookmark removed",
                    successCallback,false,news)
            },
                {
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccessForRelatedNews(false, BaseResponseModel(), "Something went wrong"
                        ,successCallback,false,news)
                })
    }

    override fun getEngNewsDetail(permalink: String) {
        view.showProgressBar(true)


        // Both detail subscriptions are disposed before a new one starts. At most one detail
        // request is live, so a slower earlier response of either kind cannot overwrite the newer
        // result in the view.
        englishDetailDisposable?.dispose()
        defaultDetailDisposable?.dispose()
        // Passes 1 as the second argument, where getDefultNewsDetail passes 0 for the same
        // permalink.
        englishDetailDisposable=appData.getNewDetailsData(permalink,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    view.onGetNewDetailsDataSuccess(true,it, "success")
                },{
                    view.showProgressBar(false)

                    // UnknownHostException, thrown when the host name cannot be resolved, is
                    // reported as no internet connection; every other error gets the generic
                    // message. In both cases a new NewsDetailResponseModel is sent, so the view
                    // never receives null.
                    when(it){
                        is UnknownHostException -> {
                            view.onGetNewDetailsDataSuccess(
                                false,
                                NewsDetailResponseModel(),
                                "No internet connection"
                            )
                        }
                        else -> {
                            view.onGetNewDetailsDataSuccess(
                                false,
                                NewsDetailResponseModel(),
                                "Something went wrong"
                            )
                        }
                    }
                })
    }

    /**
     * Same as getEngNewsDetail, except that 0 is passed to getNewDetailsData and the subscription
     * is kept in defaultDetailDisposable.
     */
    override fun getDefultNewsDetail(permalink: String) {
        view.showProgressBar(true)


        englishDetailDisposable?.dispose()
        defaultDetailDisposable?.dispose()
        defaultDetailDisposable=appData.getNewDetailsData(permalink,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    view.onGetNewDetailsDataSuccess(true,it, "success")
                },{
                    view.showProgressBar(false)

                    when(it){
                        is UnknownHostException -> {
                            view.onGetNewDetailsDataSuccess(
                                false,
                                NewsDetailResponseModel(),
                                "No internet connection"
                            )
                        }
                        else -> {
                            view.onGetNewDetailsDataSuccess(
                                false,
                                NewsDetailResponseModel(),
                                "Something went wrong"
                            )
                        }
                    }
                })
    }

    /**
     * Required by BasePresenter and does nothing, so loading begins only when a caller invokes one
     * of the fetch methods.
     */
    override fun start() {
       }
}
