/*
 * Loads video news and saves or removes bookmarks through AppData, running each request on the
 * RxJava io scheduler and delivering results on the Android main thread. Every request shows the
 * view's progress bar first and hides it in both the success and error branch before forwarding
 * the outcome. setVideoFragmentView must therefore be called before any request.
 */
package com.fenverio.ui.video

import com.fenverio.data.AppData
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoFragmentPresenter(
    val appData: AppData
) : VideoFragmentContact.Presenter {
    /**
     * Set by setVideoFragmentView; a request made before that throws, because the property is
     * lateinit.
     */
    lateinit var view: VideoFragmentContact.View

    override fun setVideoFragmentView(view: VideoFragmentContact.View) {
        this.view = view
        this.view.setPresenter(this)
    }

    override fun start() {

    }

    override fun getVideoData() {
        view.showProgressBar(true)
        appData.getVideoData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onGetLatestDataSuccess(true, it, "success")
            }, {
                view.showProgressBar(false)
                // The error itself is not passed on; the view gets an empty CategoryModel and a
                // fixed message.
                view.onGetLatestDataSuccess(false, CategoryModel(),"Something went wrong")
            })
    }


    override fun saveBookmark(
        newsId: String,
        date: String,
        successCallback: ((Boolean) -> Unit)?,
        news: News
    ) {
        view.showProgressBar(true)
        appData.saveBookmark(newsId,date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                // isFromsave is true in both branches here, marking the result as a save for the
                // view.
                view.onSaveBookmarkNewsSuccess(true,it,"successfully bookmark saved", successCallback, true, news)
            }, {
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(false,BaseResponseModel(),"Something went wrong", successCallback, true, news)
            })
    }



    override fun removeBookmark(
        newsId: String,
        date: String,
        successCallback: ((Boolean) -> Unit)?,
        news: News
    ) {
        view.showProgressBar(true)
        // Only the news id is sent for removal; date is unused here, and isFromsave is false in
        // both branches below.
        appData.removeBookmark(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(true,it,"successfully bookmark removed", successCallback, false, news)
            }, {
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(false,BaseResponseModel(),"Something went wrong", successCallback, false, news)
            })
    }

    override fun getCacheAuth(): String {
        // Straight pass-through of AppData's cached auth value, which the fragment stores as
        // userId.
        return appData.getCacheAuth()
    }


}
