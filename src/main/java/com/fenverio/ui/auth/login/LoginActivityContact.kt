/*
 * Defines the MVP contract for the login screen. The presenter is handed its view, performs login
 * and registration, and exposes the cached auth value. The view shows or hides progress and gets
 * one callback per operation, carrying a success flag, a message and the parsed response for both
 * success and failure.
 */
package com.fenverio.ui.auth.login

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.UserDetails
import com.fenverio.data.model.UserModel

interface LoginActivityContact {

    interface Presenter : BasePresenter {
        fun setLoginActivityView(view: View)
        fun login(userModel: UserModel)
        fun register(userId: String?, name: String?, facebookDetails: String, email: String?, type: String, password: String?)
        fun getCacheAuth(): String?
    }

    interface View : BaseView<Presenter> {
        fun showProgressBar(isProgressShown: Boolean)
        fun onLoginSuccess(isSuccess: Boolean, message: String?, loginResponse: LoginResponseModel?)
        fun onRegisterSuccess(isSuccess: Boolean, message: String?, userDetail: UserDetails?, type: String)
    }
}
