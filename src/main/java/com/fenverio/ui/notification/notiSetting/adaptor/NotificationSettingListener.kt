/*
 * Callbacks the adapter raises when a row's switch turns on or off, each carrying that row's id,
 * position, switch and topic.
 */
package com.fenverio.ui.notification.notiSetting.adaptor

import android.widget.CompoundButton

interface NotificationSettingListener {
    fun onNotificationSettingClicked(
            id: String?, position: Int, buttonView: CompoundButton, isChecked: Boolean,topic: String
    )

    fun onNotificationSettingClickedRemoved(
        id: String?, position: Int, buttonView: CompoundButton, isChecked: Boolean,topic: String
    )
}
