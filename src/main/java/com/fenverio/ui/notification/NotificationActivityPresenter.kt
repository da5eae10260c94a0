/*
 * Fetches the user's notifications from AppData on an IO thread and delivers each result to the
 * attached view on the main thread. Language, profile and logout calls go straight to AppData.
 * notificationDisposable holds the single live request.
 */
package com.fenverio.ui.notification

import com.fenverio.data.AppData
import com.fenverio.data.model.NotificationUserListDataResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NotificationActivityPresenter(val appData: AppData) : NotificationActivityContact.Presenter {

    lateinit var view: NotificationActivityContact.View

    /**
     * Holds only the latest request; it is disposed when a view attaches, when a new request
     * starts and when detachView runs.
     */
    private var notificationDisposable: Disposable? = null

    /**
     * Must run before getUserNotification, because view is lateinit and that call uses it at once.
     */
    override fun setNotificationView(view: NotificationActivityContact.View) {
        notificationDisposable?.dispose()
        this.view = view
        this.view.setPresenter(this)
    }

    override fun getLanguage(): String {
        return appData.gLetLanguage()
    }

    override fun setLanguage(lang: String) {
       appData.setLanguage(lang)
    }

    override fun getUserName(): String {
       return appData.getCacheUserName()
    }

    override fun getUserEmail(): String {
        return appData.getCacheUserEmail()
    }

    override fun getUserImage(): String {
        return appData.getCacheUserImage()
    }

    override fun logout() {
        appData.logOut()
    }

    override fun start() {
    }

    /**
     * Cancels a pending notification request. Call when the view is destroyed.
     */
    fun detachView() {
        notificationDisposable?.dispose()
    }

    override fun getUserNotification() {
        view.showProgressBar(true)
        // Disposing first means that repeated calls leave only the newest request able to reach
        // the view.
        notificationDisposable?.dispose()
        notificationDisposable = appData.getUserNotification().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgressBar(false)
                view.getUserNotificationSuccess(true,it,"success")
            },Consumer {
                view.showProgressBar(false)
               view.getUserNotificationSuccess(false,NotificationUserListDataResponse(),"Something went wrong")
            })

    }
}
