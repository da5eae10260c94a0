/*
 * Declares the home screen's view–presenter contract: the presenter loads home data and answers
 * through showProgressBar and onHomeNewsSuccess, and also exposes cached user details, the push
 * token and device registration.
 */
package com.fenverio.ui.home

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.HomeModel

interface HomeFragmentContact {

    interface View : BaseView<Presenter> {

        /**
         * isSuccess tells whether homeModel holds usable data; on failure the presenter passes an
         * empty HomeModel.
         */
        fun onHomeNewsSuccess(isSuccess: Boolean, homeModel: HomeModel, message: String)

        fun showProgressBar(isProgressShow: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setHomeView(view: View)

        fun getHomeData()

        fun getUserName(): String?

        fun getUserEmail(): String?

        fun getUserImage(): String?

        fun geFireBaseToken(): String?

        fun setFirebaseToken(token: String?)

        fun registerDevice(
            deviceName: String,
            deviceId: String,
            fireBaseToken: String,
            versionCode: Int
        )

        fun getHomeCacheData(): HomeModel?

        fun stop()

        fun getUserAuth(): String?
    }
}
