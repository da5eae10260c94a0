/*
 * Defines the MVP contract for the author detail screen. The presenter is bound to its view first,
 * then loads an author, follows or unfollows one by id, saves or removes a news bookmark, and
 * reports login state and cached auth. The view gets each result with a success flag and message.
 * Follow and bookmark results carry a boolean that separates adding from removing. Bookmark calls
 * also carry an optional callback and the News item back to the view.
 */
package com.fenverio.ui.authorDetail

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.News

interface AuthorDetailActivityContact {

    interface Presenter : BasePresenter {
        fun setAuthorDetailView(view: View)
        fun isLoggedIn(): Boolean
        fun getAuthorDetailData(id: String)
        fun setAuthorFollowing(authorId: String?)
        fun removeAuthorFollowing(authorId: String?)
        fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)
        fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)
        fun getUserAuth(): String?
    }

    interface View : BaseView<Presenter> {
        fun showProgressBar(isProgress: Boolean)
        fun onGetAuthorDetailDataSuccess(isSuccess: Boolean, author: Author?, message: String?)
        fun onSetAuthorFollowingDataSuccess(isSuccess: Boolean, message: String?, isFromFollowing: Boolean)
        fun onSaveBookmarkNewsSuccess(isSuccess: Boolean, baseResponseModel: BaseResponseModel?, message: String?, successCallback: ((Boolean) -> Unit)?, isFromsave: Boolean, news: News)
    }
}
