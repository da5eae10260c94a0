/*
 * Defines the contract for the shorts screen: the presenter fetches pages and reads, writes or
 * clears a stored first-scroll flag, and reports results and progress back through the view.
 */
package com.fenverio.ui.newsReels

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.ShortsResponseModel

interface NewsReelsActivityContact {
    interface View : BaseView<Presenter> {
        fun getShortsStorySuccess(isSuccess: Boolean, shortsResponseModel: ShortsResponseModel?, message: String)
        fun showProgressBar(isProgress: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setReelsView(newsReelsActivity: View)
        fun getShortsStory(page: Int, limit: Int)
        fun getIfFirstShotScroll(): Boolean
        fun setIfFirstShotScroll(ifFirstShotScroll:Boolean)
        fun clearIfFirstShotScroll()
    }
}
