/*
 * Drives the home screen: it fetches home data from AppData on an IO thread, delivers the outcome
 * to the view on the main thread, and falls back to cached home data when the network is
 * unavailable. setHomeView must run before getHomeData, since the view is a lateinit field used by
 * the request. The plain getters and setters pass straight through to AppData, and stop() hands
 * the two kept request handles to Preconditions.unsubscribe.
 */
package com.fenverio.ui.home

import android.util.Log

import com.google.gson.Gson
import com.fenverio.data.AppData
import com.fenverio.data.error.NetworkNotAvailableException
import com.fenverio.data.model.HomeModel
import com.fenverio.utils.rx.Preconditions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomeFragmentPresenter(val appData: AppData) : HomeFragmentContact.Presenter {

    /**
     * Set only through setHomeView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: HomeFragmentContact.View

    private var homeDataDisposable: Disposable? = null

    private var registerDeviceDisposable: Disposable? = null

    override fun setHomeView(view: HomeFragmentContact.View) {
        this.view = view
        // Registers this presenter back on the view so both sides refer to each other.
        this.view.setPresenter(this)
    }

    override fun start() {

    }

    override fun getHomeData() {
        view.showProgressBar(true)

        // Any earlier home request is disposed before its handle is replaced, so stop() covers
        // every request.
        homeDataDisposable?.dispose()
        // Network work runs on Schedulers.io(); both callbacks run on the main thread, where the
        // view can be touched.
        homeDataDisposable = appData.getHomeData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)

                Log.d("json home H", Gson().toJson(it.categories))
                Log.d("json home- H", Gson().toJson(it.mainnews))
                Log.d("json home-- H", Gson().toJson(it.charchama))
                view.onHomeNewsSuccess(true, it, "success")
            }, {
                view.showProgressBar(false)
                // With no network and no cached copy, the view is told the request failed.
                if (it is NetworkNotAvailableException) {
                    // offline: fall back to the cached home data, if any
                    val homeCacheData = appData.getCacheHomeData()
                    // Cached data is still reported with isSuccess true, so the view shows it
                    // while the message flags the missing connection.
                    homeCacheData?.let { data ->
                        view.onHomeNewsSuccess(true, data, "No internet connection ")
                    } ?: view.onHomeNewsSuccess(false, HomeModel(), "No internet connection ")

                } else {
                    // Any other error yields isSuccess false and an empty HomeModel.
                    view.onHomeNewsSuccess(
                        false,
                        HomeModel(),
                        "Something went wrong, please refresh"
                    )
                }
            })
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

    override fun geFireBaseToken(): String? {
        return appData.getFirebaseToken()
    }

    override fun setFirebaseToken(token: String?) {
        appData.setFirebaseToken(token)
    }

    override fun registerDevice(
        deviceName: String,
        deviceId: String,
        fireBaseToken: String,
        versionCode: Int
    ) {
        // Both outcomes are ignored; the handle is kept only so stop() can pass it on.
        registerDeviceDisposable = appData.registerDevice(deviceName, deviceId, fireBaseToken, versionCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // do nothing
            }, {

            })
    }

    override fun getHomeCacheData(): HomeModel? {
        return appData.getCacheHomeData()
    }

    override fun getUserAuth(): String? {
        return appData.getCacheAuth()
    }

    override fun stop() {
        Preconditions.unsubscribe(homeDataDisposable, registerDeviceDisposable)
    }
}
