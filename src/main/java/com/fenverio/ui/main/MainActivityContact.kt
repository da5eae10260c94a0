/*
 * Contract between the main screen's view and presenter. The presenter exposes language,
 * cached-user and update-check operations, and the view receives the update-check result through
 * one callback.
 */
package com.fenverio.ui.main

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.AppVersionResponseModel

interface MainActivityContact {
    interface View: BaseView<Presenter>{
        /**
         * Called for both outcomes: isSuccess says whether appVersionResponseModel holds fetched
         * data, and pInfo echoes the value passed to updateAppVersion.
         */
        fun onGetAppUpdateVersionSuccess(
                isSuccess: Boolean,
                appVersionResponseModel: AppVersionResponseModel,
                pInfo: Long
        )
    }
    interface Presenter: BasePresenter{
        fun setMainActivityView(view: View)
        fun getLanguage(): String
        fun setLanguage(lang: String)
        fun getHome()
        fun updateAppVersion(pInfo: Long)
        fun clearIfFirstShotScroll()
        fun getUserName(): String
        fun getUserEmail(): String
        fun getUserImage(): String
        fun getUserAuth(): String
    }
}
