/*
 * Search-screen presenter that runs searches and bookmark changes through AppData. It subscribes
 * on the io scheduler and handles results on the main thread. setSearchView must run before any
 * request, since each one uses the lateinit view. Save and removal both report through
 * onSaveBookmarkNewsSuccess, and the isFromsave flag marks which action produced the result.
 */
package com.fenverio.ui.search

import android.annotation.SuppressLint

import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.SearchResponseModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchActivityPresenter(val appData: AppData) : SearchActivityContact.Presenter {

    lateinit var view: SearchActivityContact.View

    override fun start() {

    }

    override fun setSearchView(view: SearchActivityContact.View) {

        this.view = view
        // Hands this presenter back to the view, so each side holds a reference to the other.
        this.view.setPresenter(this)
    }

    @SuppressLint("CheckResult")
    override fun getSearchData(search: String) {

        view.showProgressBar(true)
        appData.getSearchData(search).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    view.showProgressBar(false)
                    view.onGetSearchDataSuccess(true, it)
                }, {
                    view.showProgressBar(false)
                    // A failed search still delivers a non-null, empty SearchResponseModel
                    // alongside the false flag.
                    view.onGetSearchDataSuccess(false, SearchResponseModel())
                })
    }

    @SuppressLint("CheckResult")
    override fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {

        view.showProgressBar(true)
        appData.saveBookmark(newsId, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    view.showProgressBar(false)
                    // true for isFromsave marks this result as a save. The callback and news item
                    // are forwarded untouched.
                    view.onSaveBookmarkNewsSuccess(true, it, "successfully bookmark saved", successCallback, true, news)
                }, {
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(false, BaseResponseModel(), "Something went wrong", successCallback, true, news)
                })
    }

    @SuppressLint("CheckResult")
    override fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {

        // Unlike saveBookmark, this method never shows the progress bar; it only hides it once the
        // call finishes.
        appData.removeBookmark(newsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    view.showProgressBar(false)
                    // false for isFromsave marks this result as a removal, so the view can tell it
                    // apart from a save.
                    view.onSaveBookmarkNewsSuccess(true, it, "successfully bookmark removed", successCallback, false, news)
                }, {
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(false, BaseResponseModel(), "Something went wrong", successCallback, false, news)
                })
    }

    override fun getCacheAuth(): String? {
        // Returns whatever AppData has cached, which may be null.
        return appData.getCacheAuth()
    }
}
