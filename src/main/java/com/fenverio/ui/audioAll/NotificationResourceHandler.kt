/*
 * Drives the activity's notificationController from a Resource holding the notification list. It
 * stops the srlHome refresh indicator once a load finishes. It shows data that arrives with
 * LOADING at once. Once a load succeeds, it also clears the new-notification flag in the view
 * model's preferenceLab.
 */
package com.fenverio.ui.audioAll

import com.fenverio.R
import com.fenverio.data.model.vo.notification.NotificationListResponse
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState

@Suppress("UNCHECKED_CAST")
class NotificationResourceHandler(private val activity: AudioAllActivity) :
    (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        // This unchecked cast only checks the Resource class, so a payload of the wrong type fails
        // later, where the data is used.
        resource as Resource<NotificationListResponse>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                activity.notificationController.models = resource.data
                activity.binding.srlHome.isRefreshing = false
                activity.notificationController.setState(BaseControllerState.Success)
                // Only SUCCESS clears the flag. If cached data is shown during LOADING, or the
                // load ends in ERROR, the flag stays as it was.
                activity.audioAllViewModel.preferenceLab.setNewNotification(false)
            }

            Resource.Status.ERROR -> {
                activity.binding.srlHome.isRefreshing = false
                val errorMessage = activity.getString(R.string.error)
                activity.notificationController.setState(
                    BaseControllerState.Error(
                        title = errorMessage,
                        body = resource.exception?.localizedMessage ?: "An error occurred",
                        retryListener = NotificationNoOpAction,
                        exception = resource.exception
                    )
                )
            }

            Resource.Status.LOADING ->
                if (resource.data != null) {
                    activity.notificationController.models = resource.data
                    activity.notificationController.setState(BaseControllerState.Success)
                } else
                    activity.notificationController.setState(BaseControllerState.Loading())

        }

    }
}
