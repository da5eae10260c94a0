/*
 * Sets the contract between the tag screen and its presenter: the View receives progress changes
 * and results for list pages, bookmarks and follows, and the Presenter takes the requests. The
 * view registers itself through setCategoryView before asking for data. Bookmark requests carry a
 * callback and a News, which onSaveBookmarkNewsSuccess also takes.
 */
package com.fenverio.ui.tag

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News

interface TagActivityContact {
    interface View : BaseView<Presenter> {
        fun showProgressBar(isProgress: Boolean)
        fun onGetCategoryDataSuccess(
            isSuccess: Boolean, categoryModel: CategoryModel?, message: String
        )

        fun onSaveBookmarkNewsSuccess(isSuccess: Boolean, baseResponseModel: BaseResponseModel?, message: String, successCallback: ((isFromSave:Boolean) -> Unit)?, isFromsave: Boolean, news: News)

        fun onSetFollowingDataSuccess(
            isSuccess: Boolean, message: String,
            isFromFollowing: Boolean
        )

    }

    interface Presenter : BasePresenter {
        /**
         * Declared non-null; TagActivity treats an empty result as logged out.
         */
        fun getCacheAuth(): String
        fun getCategoryData(slug: String, page: Int)
        fun getTagData(tagId: String, pageNext: Int)
        fun setCategoryView(view: View)
        fun saveBookmark(newsId: String, date: String, successCallback: ((isFromSave:Boolean) -> Unit)?, news: News)
        fun unFollowCategory(categoryId: String)
        fun followCategory(categoryId: String)
        fun removeBookmark(newsId: String, date: String, successCallback: ((isFromSave:Boolean) -> Unit)?, news: News)
    }
}
