/*
 * Pairs the view and presenter contracts for the news detail fragment. The presenter starts detail
 * loads, bookmark changes and history records. The view receives each outcome through a callback
 * that carries a success flag, a response model and a display message. Bookmark callbacks also
 * carry a flag that tells a save from a removal, and the related-news variant passes back the
 * caller's optional callback and the News item it concerns.
 */
package com.fenverio.ui.newDetails.fragment

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsDetailResponseModel

interface NewsDetailsFragmentContact {

    interface View: BaseView<Presenter> {
        /**
         * Called on both success and failure. On failure the model is freshly constructed, not
         * server data, so check isSuccess before reading it.
         */
        fun onGetNewDetailsDataSuccess(isSuccess:Boolean,newsDetailResponseModel: NewsDetailResponseModel, message:String)
        fun onSaveBookmarkNewsSuccess(
            isSuccess: Boolean,
            baseResponseModel: BaseResponseModel,
            message: String,
            fromSave: Boolean
        )
        fun showProgressBar(isProgress:Boolean)

        fun onSaveBookmarkNewsSuccessForRelatedNews(
            isSuccess: Boolean,
            baseResponseModel: BaseResponseModel,
            message: String,
            successCallback: ((Boolean) -> Unit)?,
            isFromsave: Boolean,
            news: News
        )
    }

    interface Presenter : BasePresenter {
        fun getEngNewsDetail(permalink:String)
        fun getDefultNewsDetail(permalink:String)
        fun setNewsDetailFragmentView(view: View)
        fun saveBookmark(newsId: String,newsDate: String?)
        fun removeBookmark(newsId: String)
        fun addNewsHistory(
            newsId: String?,
            newsDate: String?,
            durationInSeconds: Long,
            scrollProgress: Int
        )
        fun getUserId(): String?
        fun saveBookmarkForRelatedNews(
            newsId: String,
            date: String,
            successCallback: ((Boolean) -> Unit)?,
            news: News
        )

        fun removeBookmarkForRelatedNews(
            newsId: String,
            date: String,
            successCallback: ((Boolean) -> Unit)?,
            news: News
        )
    }
}
