/*
 * Connects the notification settings screen to AppData. The getters and setters pass straight
 * through, while the three network calls run on the io scheduler and report back on the main
 * thread. setNotificationView must run first: view is lateinit, and every network method touches
 * it before subscribing. Each request shows the progress bar and hides it again on success or
 * error. It then forwards either the result or the fixed text "Something went wrong" to the view.
 */
package com.fenverio.ui.notification.notiSetting

import android.widget.CompoundButton

import com.fenverio.data.AppData
import com.fenverio.data.model.NotificationSettingResponseModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationSettingActivityPresenter(val appData: AppData) : NotificationSettingActivityContact.Presenter {
    lateinit var view: NotificationSettingActivityContact.View

    override fun setNotificationView(view: NotificationSettingActivityContact.View?) {
        // The parameter is nullable, but the !! assertion throws a NullPointerException at once on
        // null, so a view is required here.
        this.view = view!!
        // Registers this presenter back on the view, so the two hold references to each other from
        // here on.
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

    override fun getNotificationSettingCategory(deviceId: String, deviceType: String) {
        // Calling this before setNotificationView throws UninitializedPropertyAccessException,
        // because view is still unset.
        view.showProgressBar(true)
        appData.getNotificationSettingCategory(deviceId, deviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    view.getNotificationSettingCategorySuccess(true, it, "success")
                }, {
                    view.showProgressBar(false)
                    // On error the view still gets a non-null model: a newly constructed
                    // NotificationSettingResponseModel, with false as the success flag.
                    view.getNotificationSettingCategorySuccess(false, NotificationSettingResponseModel(), "Something went wrong")
                })
    }


    /**
     * checked, buttonView, position and topic are never used here. They are handed back unchanged
     * in the callback, so the view can match the outcome to the switch that started the request.
     */
    override fun removeCategoryFollowing(id: String?, position: Int, buttonView: CompoundButton, checked: Boolean, topic: String, deviceId: String) {
        view.showProgressBar(true)
        appData.unsubscribeNotification(id, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(true, it.message, checked, buttonView, position, topic)
                }, {
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(false, "Something went wrong", checked, buttonView, position, topic)
                })
    }

    /**
     * Mirrors removeCategoryFollowing but calls subscribeNotification. Both report through
     * onSetFollowingDataSuccess, so the view can tell them apart only by the checked value it
     * passed in.
     */
    override fun setCategoryFollowing(id: String?, position: Int, buttonView: CompoundButton, checked: Boolean, topic: String, deviceId: String) {
        view.showProgressBar(true)
        appData.subscribeNotification(id, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(true, it.message, checked, buttonView, position, topic)
                }, {
                    view.showProgressBar(false)
                    view.onSetFollowingDataSuccess(false, "Something went wrong", checked, buttonView, position, topic)
                })
    }

    /**
     * Only hands the flag to AppData; whatever storage it uses is read back through
     * getCacheIfNotificationAllow.
     */
    override fun setNotificationAllow(allowNotification: Boolean) {
        appData.setNotificationAllow(allowNotification)
    }

    override fun getCacheIfNotificationAllow(): Boolean {
        return appData.getCacheIfNotificationAllow()
    }


    override fun start() {

    }

}
