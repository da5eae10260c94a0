/*
 * Runs dashboard requests through AppData as RxJava streams, subscribing on the io scheduler and
 * delivering results on the Android main thread, then turns each outcome into a View callback.
 * Success passes the response along, while errors map to fixed messages and empty placeholder
 * models instead of null. setDashboardFragmentView has to run before any request, because every
 * callback goes through the lateinit view. The poll and auth cache accessors delegate to AppData.
 */
package com.fenverio.ui.dashboard

import android.widget.TextView
import com.fenverio.data.AppData
import com.fenverio.data.error.NetworkNotAvailableException
import com.fenverio.data.model.ActivePoll
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.HomeModel
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.News
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.text.contains

class DashboardFragmentPresenter(val appData: AppData) :
    DashboardFragmentContact.Presenter {

    /**
     * Any access before setDashboardFragmentView runs throws UninitializedPropertyAccessException,
     * including the showProgressBar calls made before subscribing.
     */
    lateinit var view: DashboardFragmentContact.View

    override fun start() {

    }

    override fun setDashboardFragmentView(view: DashboardFragmentContact.View) {
        this.view = view
        // Hands the view this presenter, so each side holds a reference to the other.
        this.view.setPresenter(this)
    }

    /**
     * Falls back to a fresh LoginResponseModel when AppData has no user, so callers never receive
     * null.
     */
    override fun getUserData(): LoginResponseModel {
        return appData.getUserData() ?: LoginResponseModel()
    }

    /**
     * The progress bar is shown before the request and hidden in both branches; the View gets
     * isFromsave true, plus the original callback and news, so it can update the right item.
     */
    override fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?,news:News) {
        view.showProgressBar(true)
        appData.saveBookmark(newsId, date)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //success
                view.showProgressBar(false)
                view.onSaveBookmarkNewsSuccess(true,it, "successfully bookmark saved", successCallback,true,news)
            }, {
                //error
                view.showProgressBar(false)
                // On error the real response is replaced by an empty BaseResponseModel.
                view.onSaveBookmarkNewsSuccess(false,BaseResponseModel(), "Something went wrong", successCallback,true,news)
            })
    }

    /**
     * Both outcomes report with isFromsave false, which is the flag the View uses to tell a
     * removal from a save.
     */
    override fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?,news:News) {
        appData.removeBookmark(newsId)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                //success
                view.onSaveBookmarkNewsSuccess(true,it,"successfully bookmark removed", successCallback,false,news)
            }, {
                view.showProgressBar(false)
                //error
                view.onSaveBookmarkNewsSuccess(false, BaseResponseModel(),"Something went wrong", successCallback,false,news)
            })

    }

    override fun followAuthor(
        authorId: String?,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView,
        news:News
    ) {
        // isFromFollowing is true in both branches; success forwards the server message taken from
        // the response.
        appData.setAuthorFollowing(authorId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onSetAuthorFollowingDataSuccess(
                    true,
                    it.message,
                    true,
                    author,
                    tvFollowForYou,
                    tvFollowingForYou,news
                )
            }, {
                view.showProgressBar(false)
                // an error mentioning 453 means the user has to log in first
                if(it.localizedMessage != null &&it?.localizedMessage?.contains("453") == true){
                    view.onSetAuthorFollowingDataSuccess(false, "Login to continue", true, author, tvFollowForYou, tvFollowingForYou,news)
                }else {
                    // An error with no message, or with a message that lacks 453, gets the generic
                    // text.
                    view.onSetAuthorFollowingDataSuccess(false, "Something went wrong", true, author, tvFollowForYou, tvFollowingForYou,news)
                }
            })
    }

    override fun unFollowAuthor(
        authorId: String?,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView,news:News
    ) {
        // Mirrors followAuthor with isFromFollowing false, but every failure, whatever its
        // message, reports the generic text.
        appData.removeAuthorFollowing(authorId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onSetAuthorFollowingDataSuccess(
                    true,
                    it.message,
                    false,
                    author,
                    tvFollowForYou,
                    tvFollowingForYou,news
                )
            }, {
                view.showProgressBar(false)
                view.onSetAuthorFollowingDataSuccess(false, "Something went wrong", false, author, tvFollowForYou, tvFollowingForYou,news)

            })
    }

    override fun getDashboardNews() {
        view.showProgressBar(true)
        // Progress is shown first and hidden before any callback, so the View reacts with the bar
        // already gone.
        appData.getHomeData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onDashBoardNewsSuccess(
                    true, it,
                    "success"
                )
            }, {
                view.showProgressBar(false)
                // Offline with a cache counts as success: the view receives the cached data with
                // isSuccess true and the no-connection message.
                if (it is NetworkNotAvailableException) {
                    // With no cached data the view is told the request failed.
                    appData.getCacheHomeData()?.let {
                        view.onDashBoardNewsSuccess(
                            true, it,
                            "No internet connection "
                        )
                    } ?: view.onDashBoardNewsSuccess(false, HomeModel(), "No internet connection ")
                } else {
                    // Other errors report failure and pass the cached data along, or an empty model without it.
                    view.onDashBoardNewsSuccess(false, appData.getCacheHomeData() ?: HomeModel(), "Something went wrong")

                }
            })
    }

    override fun updatePollAnswer(deviceId: String, deviceSource: String,index:Int) {
        view.showProgressBar(true)
        // The progress bar wraps the request. On success the View gets the response's data and the
        // same index; on failure it gets an empty ActivePoll and -1 as the index.
        appData.updatePollAnswer(deviceSource, deviceId,index).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.getUpdatePollAnswerSuccess(true, it.data, "success",index)
            }, {
                view.showProgressBar(false)
                view.getUpdatePollAnswerSuccess(false, ActivePoll(), "Something went wrong",-1)

            })
    }

    override fun getCacheAuth(): String {
        return appData.getCacheAuth()
    }

    /**
     * May return null when nothing is cached, unlike getDashboardNews, which substitutes an empty
     * model.
     */
    override fun getHomeCacheData(): HomeModel? {
        return appData.getCacheHomeData()
    }

    /**
     * Stores the chosen poll option index so getCachePollAnswerIndex can read it back.
     */
    override fun setCachePollAnswerIndex(index: Int) {
        appData.setCachePollAnswerIndex(index)
    }

    override fun getCachePollAnswerIndex(): Int {
        return appData.getCachePollAnswerIndex()
    }

    override fun setCachePollQuestionId(pollQuestionId: String) {
        return appData.setCachePollQuestionId(pollQuestionId)
    }

    /**
     * A null cached question id becomes an empty string, so callers never see null.
     */
    override fun getCachePollQuestionId(): String {
        return appData.getCachePollQuestionId() ?: ""
    }

    override fun clearPollAnswer() {
        appData.clearPollAnswer()
    }
}
