/*
 * Presenter for the main screen. Most calls pass straight through to AppData for language, cached
 * user details and scroll state. The two network calls run on the IO scheduler and deliver on the
 * main thread, and only the update check reports back to the view.
 */
package com.fenverio.ui.main

import android.annotation.SuppressLint
import android.util.Log
import com.fenverio.data.AppData
import com.fenverio.data.model.AppVersionResponseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainActivityPresenter(
        private val appData: AppData
): MainActivityContact.Presenter {
    /**
     * Assigned only by setMainActivityView, which must run before an update-check result arrives
     * or the lateinit access throws.
     */
    lateinit var view: MainActivityContact.View

    override fun setMainActivityView(view: MainActivityContact.View) {
        this.view = view
        // Hands this presenter back to the view, so one call links both sides.
        this.view.setPresenter(this)
    }

    override fun getLanguage(): String = appData.gLetLanguage()

    override fun setLanguage(lang: String) = appData.setLanguage(lang)

    @SuppressLint("CheckResult")
    override fun getHome() {
        // The home data result is discarded and only logged, and the subscription is not kept, so
        // it cannot be cancelled.
        appData.getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("success","success")
                },{
                    Log.d("success","fail")
                })
    }

    @SuppressLint("CheckResult")
    override fun updateAppVersion(pInfo: Long) {
        appData.getAppUpdateVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onGetAppUpdateVersionSuccess(
                            isSuccess = true,
                            appVersionResponseModel = it,
                            pInfo = pInfo
                    )
                },{
                    // On error the view still gets a callback, with isSuccess false and an empty
                    // default model in place of the fetched data.
                    view.onGetAppUpdateVersionSuccess(
                            isSuccess = false,
                            appVersionResponseModel = AppVersionResponseModel(),
                            pInfo = pInfo
                    )
                })
    }

    override fun clearIfFirstShotScroll() = appData.clearIfFirstShotScroll()

    override fun getUserName(): String = appData.getCacheUserName()

    override fun getUserEmail(): String = appData.getCacheUserEmail()

    override fun getUserImage(): String = appData.getCacheUserImage()

    override fun getUserAuth(): String = appData.getCacheAuth()

    /**
     * start has no work to do here.
     */
    override fun start() {
    }

}
