/*
 * Backs the author detail screen. It fetches an author, follows or unfollows them, and saves or
 * removes news bookmarks through AppData, each subscribed on the IO scheduler and observed on the
 * Android main thread. setAuthorDetailView must be called first because view is lateinit. Follow
 * and unfollow share one view callback, told apart by its last flag (true for follow, false for
 * unfollow). Save and remove share another the same way, and both pass the caller's
 * successCallback and News through unchanged. Errors are not inspected: every failure reports a
 * generic message with an empty model.
 */
package com.fenverio.ui.authorDetail

import android.util.Log

import com.google.gson.Gson
import com.fenverio.data.AppData
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.News

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthorDetailActivityPresenter(val appData: AppData) : AuthorDetailActivityContact.Presenter {


    lateinit var view: AuthorDetailActivityContact.View

    override fun setAuthorDetailView(view: AuthorDetailActivityContact.View) {
        this.view = view
        view.setPresenter(this)
    }

    override fun start() {

    }

    override fun isLoggedIn() = appData.isLoggedIn()

    /**
     * On success the author and the text "success" go to the view; on any error the view gets a
     * new empty Author rather than null.
     */
    override fun getAuthorDetailData(id: String) {
        view.showProgressBar(true)
        appData.getAuthorDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        view.showProgressBar(false)
                    view.onGetAuthorDetailDataSuccess(true, it, "success")
                }, {
                        view.showProgressBar(false)
                    view.onGetAuthorDetailDataSuccess(false, Author(),"Something went wrong")

                })
    }

    /**
     * Does not show the progress bar first and only hides it when the call ends; the true flag
     * marks the result as a follow.
     */
    override fun setAuthorFollowing(authorId: String?) {

        appData.setAuthorFollowing(authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        view.showProgressBar(false)
                    view.onSetAuthorFollowingDataSuccess(true, it.message, true)
                }, {
                        view.showProgressBar(false)
                    view.onSetAuthorFollowingDataSuccess(false,"Something went wrong", true)

                })
    }

    /**
     * Same flow as setAuthorFollowing, but with false so the view treats the result as an
     * unfollow.
     */
    override fun removeAuthorFollowing(authorId: String?)  {

        appData.removeAuthorFollowing(authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        view.showProgressBar(false)
                    view.onSetAuthorFollowingDataSuccess(true, it.message, false)
                }, {
                        view.showProgressBar(false)
                    view.onSetAuthorFollowingDataSuccess(false,"Something went wrong", false)

                })
    }

    override fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {
        view.showProgressBar(true)
        appData.saveBookmark(newsId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Logs with the newsId and date as the tag and the response serialized to JSON
                    // with Gson as the message.
                    Log.d("save $newsId, $date", Gson().toJson(it))
                        view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(true, it, "successfully bookmark saved", successCallback, true, news)

                }, {
                    Log.d("save ${it.message}", Gson().toJson(it))
                        view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(false,BaseResponseModel(),  "Something went wrong", successCallback, true, news)

                })
    }

    /**
     * Only newsId is sent to AppData; the false flag lets the view tell this removal apart from a
     * save.
     */
    override fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News) {
        view.showProgressBar(true)
        appData.removeBookmark(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        view.showProgressBar(false)

                    view.onSaveBookmarkNewsSuccess(true, it, "successfully bookmark removed", successCallback, false, news)

                }, {
                        view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(false,BaseResponseModel(),  "Something went wrong", successCallback, false, news)

                })
    }


    /**
     * Returns the cached auth value from AppData, the same source LoginActivityPresenter uses for
     * getCacheAuth.
     */
    override fun getUserAuth() = appData.getCacheAuth()

}
