/*
 * Defines the contract between the For You screen and its presenter. The presenter loads feed,
 * saved and history data and sends bookmark and follow changes. The view gets each outcome through
 * one callback per kind, each with a success flag and a message. Items and TextViews given to a
 * presenter request come back unchanged in the matching callback, so the view knows which row and
 * labels to update. setForYouView must run before any other presenter call.
 */
package com.fenverio.ui.forYou

import android.widget.TextView

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.FeedResponseModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.data.model.SavedListResponseModel

interface ForYouFragmentContact {
    interface View : BaseView<Presenter> {
        fun showProgressBar(isProgress: Boolean)
        /**
         * On failure the payload is an empty model, not null, so the view can read it in either
         * case.
         */
        fun onGetFeedDataSuccess(isSuccess: Boolean, feedResponse: FeedResponseModel, message: String)
        fun onGetSavedDataSuccess(isSuccess: Boolean, savedList: SavedListResponseModel, message: String)
        fun onGetHistoryDataSuccess(isSuccess: Boolean, newslist: ArrayList<News>, message: String)
        /**
         * Shared by save and remove, with isFromsave telling them apart; successCallback is the
         * caller's own callback, passed back for the view to run.
         */
        fun onSaveBookmarkNewsSuccess(
            isSuccess: Boolean,
            baseResponseModel: BaseResponseModel,
            message: String,
            successCallback: ((Boolean) -> Unit)?,
            isFromsave: Boolean,
            news: News
        )

        /**
         * isFromFollowing is true after a follow request and false after an unfollow, whether or
         * not the request succeeded.
         */
        fun onSetFollowingDataSuccess(
            isSuccess: Boolean,
            message: String,
            isFromFollowing: Boolean,
            menuItem: MenuItemModel,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView
        )

        fun onSetAuthorFollowingDataSuccess(
            isSuccess: Boolean,
            message: String,
            isFromFollowing: Boolean,
            author:Author,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView)
    }

    interface Presenter : BasePresenter {
        fun setForYouView(view: View)
        fun getFeedData()
        fun getHistoryData()
        fun getSavedData()
        fun getUserName(): String
        fun getUserEmail(): String
        fun getUserImage(): String
        fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)
        fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)
        fun setCategoryFollowing(menuItem: MenuItemModel, tvFollowForYou: TextView, tvFollowingForYou: TextView)
        fun removeCategoryFollowing(menuItem: MenuItemModel, tvFollowForYou: TextView, tvFollowingForYou: TextView)
        fun followAuthor(authorId:String?,author:Author,tvFollowForYou: TextView, tvFollowingForYou: TextView)
        fun unFollowAuthor(authorId:String?,author:Author,tvFollowForYou: TextView, tvFollowingForYou: TextView)
        fun getAuth():String
    }
}
