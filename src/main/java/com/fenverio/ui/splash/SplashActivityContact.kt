/*
 * Pairs the splash screen's view and presenter contracts: the presenter receives its view and
 * reports whether a user is logged in.
 */
package com.fenverio.ui.splash

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView

interface SplashActivityContact {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter {
        fun setSplashView(view: View)
        fun isLoggedIn(): Boolean
    }
}
