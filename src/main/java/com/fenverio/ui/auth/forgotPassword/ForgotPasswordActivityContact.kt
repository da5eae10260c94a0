package com.fenverio.ui.auth.forgotPassword

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.BaseResponseModel

interface ForgotPasswordActivityContact {

    /**
     * The view shows progress and receives the outcome of the reset request.
     */
    interface View : BaseView<Presenter> {

        fun showProgressBar(isProgressShown: Boolean)

        /**
         * On failure response is an empty BaseResponseModel, never null. Only success
         * carries the server response.
         */
        fun onForgotPasswordSuccess(
            isSuccess: Boolean,
            message: String?,
            response: BaseResponseModel
        )

    }

    interface Presenter : BasePresenter {

        fun setForgotPasswordActivityView(view: ForgotPasswordActivityContact.View)
        fun forgotPassword(email: String)

    }
}
