/*
 * Swaps the settings screen's notification icon between two drawables whenever the observed
 * Boolean changes.
 */
package com.fenverio.ui.setting

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.fenverio.R

/**
 * true shows the notification icon with a dot, false the plain one.
 */
class UpdateNotificationIndicator(private val activity: SettingActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // Each change loads a fresh drawable through ContextCompat, which picks the right
            // lookup for the platform version, and replaces the image outright.
            activity.binding.notificationIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_notification_with_dot)
            )
        } else {
            activity.binding.notificationIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_notification)
            )
        }
    }
}
