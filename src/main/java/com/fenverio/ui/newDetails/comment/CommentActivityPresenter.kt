/*
 * Connects the comment screen's view to AppData for posting, listing and deleting comments. Each
 * of the three operations shows the progress bar, runs the AppData call on the IO scheduler and
 * handles the result on the main thread. Both outcomes hide the progress bar and report a success
 * flag plus a message to the view. The view must be attached through setCommentView before any
 * operation runs. The cached user fields are read straight from AppData on every access.
 */
package com.fenverio.ui.newDetails.comment

import com.fenverio.data.AppData
import com.fenverio.data.model.CommentResponseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentActivityPresenter(val appData: AppData) : CommentActivityContact.Presenter {
    /**
     * Calling an operation before setCommentView throws UninitializedPropertyAccessException,
     * because this is lateinit.
     */
    lateinit var view: CommentActivityContact.View

    override fun start() {
    }

    override fun setCommentView(view: CommentActivityContact.View) {
        this.view = view
        // Wires both directions, so the view can call back into this presenter.
        this.view.setPresenter(this)
    }

    override fun postComment(
        userid: String,
        userName: String,
        userEmail: String,
        comment: String,
        newsId: String,
        newsDate: String,
        userResponseToken: String?
    ) {
        // The progress bar is turned on before subscribing, and both the success and the error
        // callback turn it off again.
        view.showProgressBar(true)
        // A null userResponseToken is sent as an empty string.
        appData.postComment(
            userid,
            userName,
            userEmail,
            comment,
            newsId,
            newsDate,
            userResponseToken ?: ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onPostCommentSuccess(true, "comment successfully added.", false)
            }, {
                view.showProgressBar(false)
                // On failure the message comes from the throwable's localizedMessage, which may be
                // null.
                view.onPostCommentSuccess(false, it.localizedMessage, false)
            })
    }

    /**
     * Each of these getters reads AppData again on every access, so nothing is cached here.
     */
    override val cacheAuth: String get() {
        return appData.getCacheAuth()
    }

    override val userId: String get() {
        return appData.getUserId()
    }

    override val userName: String get() {
        return appData.getCacheUserName()
    }

    override val userEmail: String get() {
        return appData.getCacheUserEmail()
    }

    override val userProfile: String get() {
        return appData.getCacheUserImage()
    }

    override fun getCommentList(newsId: String) {
        view.showProgressBar(true)
        appData.getCommentList(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onGetCommentListSuccess(true, "comment successfully added.", it)
            }, {
                view.showProgressBar(false)
                // On failure the view still gets a non-null list, an empty CommentResponseModel.
                view.onGetCommentListSuccess(false, it.localizedMessage, CommentResponseModel())
            })
    }

    override fun deleteUserComment(id: String, position: Int) {
        view.showProgressBar(true)
        appData.deleteUserComment(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.onDeleteUserCommentSuccess(true, "comment successfully removed.", position)
            }, {
                view.showProgressBar(false)
                // The position is passed back unchanged in both branches, so the view can match
                // the result to the row it asked to delete.
                view.onDeleteUserCommentSuccess(false, it.localizedMessage, position)
            })
    }
}
