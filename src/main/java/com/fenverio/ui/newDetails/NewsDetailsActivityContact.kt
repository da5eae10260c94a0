/*
 * Defines the contract between the news detail screen and its presenter. The presenter starts
 * fetches for the first, next and English article. The view receives each result as a success
 * flag, a response model that is empty on failure, and a message to show.
 */
package com.fenverio.ui.newDetails

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.NewsDetailResponseModel
import com.fenverio.data.model.NextNewsDetailResponseModel

interface NewsDetailsActivityContact {
    interface View : BaseView<Presenter> {
        fun showProgressBar(isProgress: Boolean)
        abstract fun onGetNewDetailsDataSuccess(
            isSuccess: Boolean,
            newsDetailResponseModel: NewsDetailResponseModel,
            message: String
        )

        fun onGetNextNewDetailsDataSuccess(
            isSuccess: Boolean,
            nextNews: NextNewsDetailResponseModel,
            message: String
        )
    }

    interface Presenter : BasePresenter {
        fun getNewDetailsData(permalink: String)
        fun getNextNewsDetailsData(newsId: String?)
        fun getEnglishNewDetailsData(permalink: String)
        fun getCacheAuth():String
        fun stop()
        /**
         * Call this before any fetch; the presenter keeps the view and hands itself back through
         * setPresenter.
         */
        fun setNewsDetailView(view: View)

    }


}
