/*
 * Contract between the notification screen and its presenter. The presenter loads notifications
 * and reports the outcome through getUserNotificationSuccess, toggling showProgressBar around the
 * request; the remaining presenter methods read or change cached user data.
 */
package com.fenverio.ui.notification

import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.NotificationUserListDataResponse

interface NotificationActivityContact {
    interface View : BaseView<Presenter>{
        fun showProgressBar(isProgress:Boolean)
        fun getUserNotificationSuccess(isSuccess: Boolean, notificationUserListDataResponse: NotificationUserListDataResponse?, message: String)
    }

    interface Presenter : BasePresenter {
        fun setNotificationView(view: View)
        fun getLanguage():String
        fun setLanguage(lang:String)
        fun getUserName():String
        fun getUserEmail():String
        fun getUserImage():String
        fun logout()
        fun getUserNotification()
    }
}
