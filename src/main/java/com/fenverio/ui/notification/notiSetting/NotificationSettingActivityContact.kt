/*
 * MVP contract for the notification settings screen. The activity implements View and receives
 * results, while Presenter takes its requests. Both follow calls carry the row position, its
 * CompoundButton and the topic, so onSetFollowingDataSuccess can tell which row and topic a result
 * belongs to. isFromRemove tells which of the two requests produced the result.
 */
package com.fenverio.ui.notification.notiSetting

import android.widget.CompoundButton
import com.fenverio.base.BasePresenter
import com.fenverio.base.BaseView
import com.fenverio.data.model.NotificationSettingResponseModel

interface NotificationSettingActivityContact {
    interface View : BaseView<Presenter?> {
        fun showProgressBar(isProgress: Boolean)
        fun getNotificationSettingCategorySuccess(
            isSuccess: Boolean,
            notificationSettingResponseModel: NotificationSettingResponseModel?,
            message: String
        )

        fun onSetFollowingDataSuccess(
            isSuccess: Boolean,
            message: String,
            isFromRemove: Boolean,
            buttonView: CompoundButton,
            position: Int,
            topic: String
        )
    }

    interface Presenter : BasePresenter {
        fun setNotificationView(view: View?)
        fun setLanguage(lang: String)
        fun getLanguage(): String

        fun setNotificationAllow(allowNotification: Boolean)
        /**
         * Returns the stored overall notification choice, which the activity reads on creation to
         * set the main switch.
         */
        fun getCacheIfNotificationAllow(): Boolean

        /**
         * Answers through the View's getNotificationSettingCategorySuccess, which also receives
         * failures with isSuccess set to false.
         */
        fun getNotificationSettingCategory(deviceId: String, deviceType: String)
        fun setCategoryFollowing(
            id: String?,
            position: Int,
            buttonView: CompoundButton,
            checked: Boolean,
            topic: String,
            deviceId: String
        )

        fun removeCategoryFollowing(
            id: String?,
            position: Int,
            buttonView: CompoundButton,
            checked: Boolean,
            topic: String,
            deviceId: String
        )

        fun logout()
        fun getUserName(): String
        fun getUserEmail(): String
        fun getUserImage(): String
    }
}
