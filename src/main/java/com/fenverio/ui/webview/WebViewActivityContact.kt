/*
 * MVP contract for the web view screen: the presenter fetches quiz content and reports progress
 * and results back to the registered view.
 */
package com.fenverio.ui.webview

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.WebViewResponseModel

interface WebViewActivityContact {
    interface View : BaseView<Presenter> {

        fun showProgressBar(isProgress: Boolean)

        /**
         * isSuccess selects between rendering the model's data and showing the message.
         */
        fun onGetQuizDataSuccess(isSuccess: Boolean, webViewResponseModel: WebViewResponseModel?, message: String)
    }

    interface Presenter : BasePresenter {
        fun stop()

        fun getQuiz(type: String)

        fun setWebViewView(view: View)
    }

}
