/*
 * Contract between the change-password screen and its presenter: the presenter runs the password
 * change and reports progress and the outcome back through the View callbacks.
 */
package com.fenverio.ui.auth.changePassword

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView

interface ChangePasswordActivityContact {

    interface View : BaseView<Presenter> {

        fun showProgressBar(isProgressShown: Boolean)

        fun onChangeSuccess(isSuccess: Boolean, message: String?)
    }

    interface Presenter : BasePresenter {

        fun setLoginActivityView(view: View)

        fun changePassword(oldPass: String, newPass: String)

        fun getUserName() : String?
    }
}
