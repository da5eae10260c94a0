/*
 * Presenter for the More screen that hands every request on to AppData and keeps no state of its
 * own apart from the view. setMoreView must be called before anything uses the view.
 */
package com.fenverio.ui.more

import com.fenverio.data.AppData

class MoreFragmentPresenter(val appData: AppData) : MoreFragmentContact.Presenter {

    override fun start() {

    }

    /**
     * This stays unset until setMoreView runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: MoreFragmentContact.View

    override fun setMoreView(view: MoreFragmentContact.View) {
        this.view = view
        // Registers this presenter with the view, so wiring the view also wires the view back to
        // the presenter.
        this.view.setPresenter(this)
    }

    override fun getLanguage() = appData.gLetLanguage()

    override fun setLanguage(lang: String) {
        appData.setLanguage(lang)
    }

    override fun getUserName(): String? {
        return appData.getCacheUserName()
    }

    override fun getUserEmail(): String? {
        return appData.getCacheUserEmail()
    }

    override fun getUserImage(): String? {
        return appData.getCacheUserImage()
    }

    override fun logout() {

        appData.logOut()
    }

    override fun getUserHoroscope(): String? {
        return appData.getHoroscopeIndexName()
    }

    override fun getUserAuth(): String? {
        return appData.getCacheAuth()
    }

    override fun getUserLoginType(): String? {
        return appData.getCacheUserType()
    }
}
