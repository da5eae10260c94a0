/*
 * Defines the contract between the opinion screen's presenter and its view. The presenter starts
 * requests for category pages, writer lists, bookmarks and author follows. The view receives each
 * outcome through a callback carrying a success flag, a result and a message.
 */
package com.fenverio.ui.opinion

import android.widget.TextView
import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News

interface OpinionActivityContact {
    interface Presenter: BasePresenter {
        /**
         * View here resolves to the nested contract interface below, not android.view.View.
         */
        fun setOpinionView(view: View)
        fun getCategoryData(slug:String?, page:Int)
        fun getWritersListData()
        fun getUserAuthor()
        fun getUserAuth():String
        fun saveBookmark(newsId: String, date: String, successCallback:((isSaved:Boolean)->Unit)?,news: News)
        fun removeBookmark(newsId: String, date: String, successCallback:((isRemoved:Boolean)->Unit)?,news: News)
        fun followAuthor(authorId: String?, author : Author, tvFollowForYou: TextView, tvFollowingForYou: TextView)
        fun unFollowAuthor(authorId: String?, author : Author, tvFollowForYou: TextView, tvFollowingForYou: TextView)
    }

    interface View: BaseView<Presenter> {
        fun onGetCategoryDataSuccess(isSuccess: Boolean, categoryModel: CategoryModel, message: String)
        fun onGetWritersListDataSuccess(isSuccess: Boolean, authorList: ArrayList<Author>, message: String)
        fun showProgressBar(isProgress: Boolean)
        /**
         * One callback reports both saving and removing a bookmark; isFromsave tells them apart,
         * and the caller's successCallback and news come back unchanged.
         */
        fun onSaveBookmarkNewsSuccess(
            isSuccess: Boolean,
            baseResponseModel: BaseResponseModel,
            message: String ,
            successCallback:((isSaved:Boolean)->Unit)?,
            isFromsave :Boolean,
            news: News
        )
        /**
         * Follow and unfollow share this callback, told apart by isFromFollowing; the author and
         * both TextViews are handed back as the presenter received them.
         */
        fun onSetAuthorFollowingDataSuccess(
            isSuccess: Boolean,
            message: String,
            isFromFollowing: Boolean,
            author: Author,
            tvFollowForYou: TextView,
            tvFollowingForYou: TextView
        )
    }
}
