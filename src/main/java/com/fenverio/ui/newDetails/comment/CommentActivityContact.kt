/*
 * Defines both sides of the comment screen's model-view-presenter pairing: the view offers result
 * callbacks and a progress toggle, and the presenter takes requests and exposes the current user's
 * details. Requests on the presenter pair with the view's callbacks, each of which carries a
 * success flag and a message.
 */
package com.fenverio.ui.newDetails.comment

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.CommentResponseModel

interface CommentActivityContact {
    interface View : BaseView<Presenter> {
        /**
         * position lets the view drop the same row that deleteUserComment was given.
         */
        fun onDeleteUserCommentSuccess(isSuccess: Boolean, message: String, position: Int)
        fun onPostCommentSuccess(isSuccess: Boolean, message: String, isFromDelete: Boolean)
        fun onGetCommentListSuccess(
            isSuccess: Boolean,
            message: String,
            commentResponseModelList: CommentResponseModel
        )

        fun showProgressBar(isProgress: Boolean)
    }

    interface Presenter : BasePresenter {
        fun postComment(
            userid: String,
            userName: String,
            userEmail: String,
            comment: String,
            newsId: String,
            newsDate: String,
            userResponseToken: String?
        )

        fun getCommentList(newsId: String)
        val userId: String
        val userName: String
        val userEmail: String
        val userProfile: String
        val cacheAuth: String
        fun setCommentView(view: View)
        fun deleteUserComment(id: String, position: Int)
    }
}
