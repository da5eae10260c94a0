/*
 * Contract between the video screen and its presenter: the presenter loads video news and saves or
 * removes bookmarks. It reports back only through the view's progress, data and bookmark
 * callbacks.
 */
package com.fenverio.ui.video

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.News

interface VideoFragmentContact {

    interface View : BaseView<Presenter> {
        fun onGetLatestDataSuccess(
            isSuccess: Boolean,
            latestNewsModel: CategoryModel,
            message: String
        )

        fun showProgressBar(isProgress: Boolean)
        /**
         * Reports both save and remove results; isFromsave tells which one it was, and
         * successCallback is passed through unchanged from the original request.
         */
        fun onSaveBookmarkNewsSuccess(
            isSuccess: Boolean,
            baseResponseModel: BaseResponseModel?,
            message: String,
            successCallback: ((Boolean) -> Unit)?,
            isFromsave: Boolean,
            news: News
        )
    }

    interface Presenter : BasePresenter {
        fun setVideoFragmentView(view: VideoFragmentContact.View)
        fun getVideoData()
        fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)
        fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)
        fun getCacheAuth():String
    }
}
