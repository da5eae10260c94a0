/*
 * Pairs the search screen's presenter and view. The presenter runs searches, saves and removes
 * bookmarks, and exposes the cached auth value. The view gets search results and a single shared
 * callback for both bookmark outcomes.
 */
package com.fenverio.ui.search

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.SearchResponseModel

interface SearchActivityContact {

    interface Presenter : BasePresenter {

        fun setSearchView(view: SearchActivityContact.View)

        fun getSearchData(search: String)

        fun saveBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)

        fun removeBookmark(newsId: String, date: String, successCallback: ((Boolean) -> Unit)?, news: News)

        fun getCacheAuth(): String?
    }

    interface View : BaseView<SearchActivityContact.Presenter> {

        fun showProgressBar(isProgress: Boolean)

        fun onGetSearchDataSuccess(isSuccess: Boolean, searchResponseModel: SearchResponseModel)

        /**
         * A single callback serves both save and removal: isFromsave tells them apart.
         * successCallback and news are passed back unchanged, so the view can notify whoever
         * started the request.
         */
        fun onSaveBookmarkNewsSuccess(isSuccess: Boolean, baseResponseModel: BaseResponseModel, message: String,
                                      successCallback: ((Boolean) -> Unit)?, isFromsave: Boolean, news: News)

    }
}
