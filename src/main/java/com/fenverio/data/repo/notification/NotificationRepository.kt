/*
 * Sends notification-list, topic follow/unfollow and settings requests through
 * NotificationApiService. Each request runs inside newStoreCall with the user access token read
 * from preferenceLab in the block.
 */
package com.fenverio.data.repo.notification

import com.fenverio.data.model.vo.notification.NotificationRequest
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.NotificationApiService
import com.fenverio.data.preference.PreferenceLab

class NotificationRepository(
    var preferenceLab: PreferenceLab,
    var notificationApiService: NotificationApiService
) {

    @Throws(Exception::class)
    suspend fun getNotifications() = newStoreCall {
        // The list request always carries the fixed NotificationRequest values "android" and "2",
        // since the method takes no parameters.
        notificationApiService.getNotificationList(
            preferenceLab.userAccessToken,
            NotificationRequest("android", "2")
        )
    }

    @Throws(Exception::class)
    suspend fun followNotification(type: String, id: Int) = newStoreCall {
        notificationApiService.followTopic(
            preferenceLab.userAccessToken,
            id,
            type
        )
    }

    @Throws(Exception::class)
    suspend fun unfollowNotification(type: String, id: Int) = newStoreCall {
        // Arguments go in id-then-type order, as in followTopic, which is the reverse of this
        // method's own parameter order.
        notificationApiService.unfollowTopic(preferenceLab.userAccessToken, id, type)
    }

    @Throws(Exception::class)
    suspend fun getNotificationSettings(id: String) = newStoreCall {
        notificationApiService.getNotificationSettings(preferenceLab.userAccessToken, id)
    }
}
