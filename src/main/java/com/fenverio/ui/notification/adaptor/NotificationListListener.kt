/*
 * Callback the notification list adapter calls with a tapped row's permalink.
 */
package com.fenverio.ui.notification.adaptor

interface NotificationListListener {
    fun onNotificationClicked(permLink : String)
}
