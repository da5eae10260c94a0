/*
 * Splash presenter that forwards the login check to AppData and links itself to a view.
 * setSplashView must run before view is read.
 */
package com.fenverio.ui.splash

import com.fenverio.base.BasePresenter
import com.fenverio.data.AppData

class SplashActivityPresenter(val appData: AppData) : SplashActivityContact.Presenter {

    override fun start() {
    }

    override fun isLoggedIn(): Boolean {
        return appData.isLoggedIn()
    }

    lateinit var view : SplashActivityContact.View

    override fun setSplashView(view: SplashActivityContact.View) {
        this.view = view
        // Registers this presenter back on the view, completing the two-way link.
        view.setPresenter(this)
    }

}
