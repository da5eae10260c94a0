/*
 * Defines the contract between a category or tag news screen and its presenter. The presenter
 * loads pages of news, saves or removes bookmarks, and follows or unfollows categories. It reports
 * each result through one of the View callbacks. setCategoryView links the two before any other
 * call.
 */
package com.fenverio.ui.navCategory

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News

interface CategoryFragmentContact {
    interface Presenter : BasePresenter {
        fun setCategoryView(view: View)
        fun getCategoryData(slug: String?, page: Int)
        fun getTagData(tagId: String, pageNext: Int)

        fun getCacheAuth(): String?

        fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)
        fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)

        fun followCategory(categoryId: String?)
        fun unFollowCategory(categoryId: String?)
    }

    interface View : BaseView<Presenter> {
        /**
         * The same callback serves both category and tag loads.
         */
        fun onGetCategoryDataSuccess(isSuccess: Boolean, categoryModel: CategoryModel?, message: String?, code: Int?)
        /**
         * isFromsave is true for a save and false for a removal; successCallback and news come
         * back unchanged.
         */
        fun onSaveBookmarkNewsSuccess(isSuccess: Boolean, baseResponseModel: BaseResponseModel?, message: String?, successCallback: ((Boolean) -> Unit)?, isFromsave: Boolean, news: News?)
        fun onSetFollowingDataSuccess(isSuccess: Boolean, message: String?, isFromFollowing: Boolean)
        fun showProgressBar(isProgress: Boolean)
    }
}
