/*
 * Pairs the paywall screen with its presenter: the presenter loads the payment page and reports
 * through the View's progress and result callbacks.
 */
package com.fenverio.ui.paywall

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.WebViewResponseModel

interface PayWallWebViewActivityContact {
    interface View : BaseView<Presenter> {

        fun showProgressBar(isProgress : Boolean)

        /**
         * isSuccess decides whether the model's data is shown or message is displayed instead.
         */
        fun onGetQuizDataSuccess(isSuccess: Boolean,webViewResponseModel: WebViewResponseModel?, message: String)

    }

    interface Presenter : BasePresenter {
        fun setWebViewView(view: View)

        fun getPaymentPage()

        fun stop()

    }
}
