/*
 * Implements the For You presenter by turning each view request into an asynchronous call on
 * appData and reporting the outcome through the matching view callback. Every request subscribes
 * on the IO scheduler and observes on the Android main thread, so the view is only touched on the
 * main thread. Most methods show the progress bar before the call and hide it in both outcomes. On
 * failure the view gets an empty model or list with a fallback message. setForYouView must be
 * called first because view is lateinit, while the user getters return appData values directly.
 */
package com.fenverio.ui.forYou

import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.fenverio.data.AppData
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.FeedResponseModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.data.model.SavedListResponseModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

/**
 * appData is the only data source; every request and getter goes through it.
 */
class ForYouFragmentPresenter(val appData: AppData) :
    ForYouFragmentContact.Presenter {

    /**
     * Set only by setForYouView; a request made before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ForYouFragmentContact.View

    override fun setForYouView(view: ForYouFragmentContact.View) {
        this.view = view
        // Hands this presenter to the view, so one call links both sides to each other.
        view.setPresenter(this)
    }

    override fun getFeedData() {

        // Turned on before the request and turned off first in both the success and the error
        // handler, so it does not stay on after a response.
        view.showProgressBar(true)
        // subscribeOn runs the request on the IO pool; observeOn brings results back to the main
        // thread, where the view may change its widgets.
        appData.getFeedData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { feedResponse ->
                    view.showProgressBar(false)
                    view.onGetFeedDataSuccess(true, feedResponse, "success")
                },
                { e ->
                    view.showProgressBar(false)
                    // Only an HTTP error carries a server body worth reading; any other error gets
                    // the fixed message.
                    if (e is HttpException) {
                        val message = errorResponse(e)
                        // The server's error_code becomes the message; if the body is missing or
                        // not JSON, errorResponse returns null and the text falls back to
                        // "Something went wrong".
                        view.onGetFeedDataSuccess(
                            false,
                            FeedResponseModel(),
                            message?.error_code ?: "Something went wrong"
                        )
                    } else {
                        view.onGetFeedDataSuccess(false, FeedResponseModel(), "Something went wrong")
                    }
                }
            )
    }

    override fun getSavedData() {
        view.showProgressBar(true)
        appData.getSavedData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { savedList ->
                    view.showProgressBar(false)
                    view.onGetSavedDataSuccess(true, savedList, "success")
                },
                { e ->
                    view.showProgressBar(false)
                    // Same error path as getFeedData, with an empty SavedListResponseModel as the
                    // payload.
                    if (e is HttpException) {
                        val message = errorResponse(e)
                        view.onGetSavedDataSuccess(
                            false,
                            SavedListResponseModel(),
                            message?.error_code ?: "Something went wrong"
                        )
                    } else {
                        view.onGetSavedDataSuccess(
                            false,
                            SavedListResponseModel(),
                            "Something went wrong"
                        )
                    }
                }
            )
    }

    override fun getHistoryData() {
        view.showProgressBar(true)
        appData.getHistoryData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { historylist ->
                    view.showProgressBar(false)
                    // A null newslist becomes an empty list, so the view receives a non-null list
                    // on success as well as on failure.
                    view.onGetHistoryDataSuccess(true, historylist.newslist ?: arrayListOf(), "success")
                },
                { e ->
                    view.showProgressBar(false)
                    if (e is HttpException) {
                        val message = errorResponse(e)
                        view.onGetHistoryDataSuccess(
                            false,
                            arrayListOf(),
                            message?.error_code ?: "Something went wrong"
                        )
                    } else {
                        view.onGetHistoryDataSuccess(false, arrayListOf(), "Something went wrong")
                    }
                }
            )
    }

    override fun getUserName(): String {
        // Returned directly from appData without subscribing, so no progress bar or thread switch
        // is involved.
        return appData.getCacheUserName()
    }

    override fun getUserEmail(): String {
        return appData.getCacheUserEmail()
    }

    override fun getUserImage(): String {
        return appData.getCacheUserImage()
    }

    override fun saveBookmark(
        newsId: String,
        date: String,
        successCallback: ((Boolean) -> Unit)?,
        news: News
    ) {
        view.showProgressBar(true)
        // date is sent along with newsId; isFromsave set to true lets the view treat the result as
        // an added bookmark.
        appData.saveBookmark(newsId, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseModel ->
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(
                        true,
                        responseModel,
                        "successfully bookmark saved",
                        successCallback,
                        true, news
                    )
                },
                { e ->
                    view.showProgressBar(false)
                    // The failure message here is the exception's own localizedMessage, not the
                    // fixed text that removeBookmark uses.
                    view.onSaveBookmarkNewsSuccess(
                        false,
                        BaseResponseModel(),
                        e.localizedMessage,
                        successCallback,
                        true, news
                    )
                }
            )

    }

    override fun removeBookmark(
        newsId: String,
        date: String,
        successCallback: ((Boolean) -> Unit)?,
        news: News
    ) {
        view.showProgressBar(true)
        appData.removeBookmark(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseModel ->
                    view.showProgressBar(false)
                    // isFromsave is false so the view reports a removal; on failure the fixed
                    // message is used instead of the exception text.
                    view.onSaveBookmarkNewsSuccess(
                        true,
                        responseModel,
                        "successfully bookmark removed",
                        successCallback,
                        false, news
                    )

                },
                { e ->
                    view.showProgressBar(false)
                    view.onSaveBookmarkNewsSuccess(
                        false,
                        BaseResponseModel(),
                        "Something went wrong",
                        successCallback,
                        false, news
                    )
                }
            )
    }

    override fun getAuth(): String {
        return appData.getCacheAuth()
    }

    override fun followAuthor(
        authorId: String?,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
        view.showProgressBar(true)
        // authorId is passed to appData as is, even when null; the author object goes back to the
        // view in both outcomes.
        appData.setAuthorFollowing(authorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    view.showProgressBar(false)
                    // The server's own message is shown on success; isFromFollowing set to true
                    // marks this as a follow attempt.
                    view.onSetAuthorFollowingDataSuccess(
                        true,
                        response.message,
                        true,
                        author, tvFollowForYou, tvFollowingForYou
                    )
                },
                { e ->
                    view.showProgressBar(false)
                    view.onSetAuthorFollowingDataSuccess(
                        false,
                        "Something went wrong",
                        true,
                        author, tvFollowForYou, tvFollowingForYou
                    )
                }
            )
    }

    override fun unFollowAuthor(
        authorId: String?,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
        view.showProgressBar(true)
        // Mirrors followAuthor, with isFromFollowing false in both outcomes.
        appData.removeAuthorFollowing(authorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    view.showProgressBar(false)
                    view.onSetAuthorFollowingDataSuccess(
                        true,
                        response.message,
                        false,
                        author, tvFollowForYou, tvFollowingForYou
                    )
                },
                { e ->
                    view.showProgressBar(false)
                    view.onSetAuthorFollowingDataSuccess(
                        false,
                        "Something went wrong",
                        false,
                        author, tvFollowForYou, tvFollowingForYou
                    )
                }
            )
    }

    override fun setCategoryFollowing(
        menuItem: MenuItemModel,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
        // The category is identified by menuItem.cat_id; the TextViews are not changed here but
        // handed back for the view to toggle.
        appData.setCategoryFollowing(menuItem.cat_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(
                        true, response.message, true,
                        menuItem, tvFollowForYou, tvFollowingForYou
                    )
                },
                { e ->
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(
                        false, "Something went wrong", true,
                        menuItem, tvFollowForYou, tvFollowingForYou
                    )
                }
            )
    }

    override fun removeCategoryFollowing(
        menuItem: MenuItemModel, tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
        view.showProgressBar(true)
        appData.removeCategoryFollowing(menuItem.cat_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(
                        true, response.message, false,
                        menuItem, tvFollowForYou, tvFollowingForYou
                    )
                },
                { e ->
                    view.showProgressBar(false)
                    // As with the other follow methods, failure sends a fixed message and keeps
                    // the isFromFollowing flag of the request.
                    view.onSetFollowingDataSuccess(
                        false, "Something went wrong", false,
                        menuItem, tvFollowForYou, tvFollowingForYou
                    )
                }
            )
    }

    override fun start() {

    }

    /** The error body as the server's error model; null when there is none or it is not JSON. */
    private fun errorResponse(e: HttpException): BaseResponseModel? = try {
        // string() reads the body to its end, so it can be taken only once; a missing response or
        // body yields null, which Gson returns as a null result.
        Gson().fromJson(e.response()?.errorBody()?.string(), BaseResponseModel::class.java)
    } catch (parseError: JsonParseException) {
        null
    }
}
