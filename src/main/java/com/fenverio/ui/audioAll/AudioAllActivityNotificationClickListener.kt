/*
 * Implements NotificationItemClickListener for AudioAllActivity without overriding anything, so
 * every callback comes from the interface itself.
 */
package com.fenverio.ui.audioAll

import com.fenverio.ui.common.interface_.NotificationItemClickListener

class AudioAllActivityNotificationClickListener(private val activity: AudioAllActivity) :
    NotificationItemClickListener {

}
