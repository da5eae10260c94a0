/*
 * Gives the UI notification settings, follow and unfollow actions, and the notification list. Each
 * repository call is wrapped in a LiveData that first emits a loading state and then the
 * repository's result.
 */
package com.fenverio.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.model.vo.notification.NotificationListResponse
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.notification.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class NotificationViewModel @Inject constructor(
    val preferenceLab: PreferenceLab,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * Each call builds a fresh LiveData whose block runs on the IO dispatcher once it gains an
     * active observer, so calling again starts a separate request.
     */
    fun getNotificationSetting(notificationTopic: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(notificationRepository.getNotificationSettings(notificationTopic))
    }

    fun followNotification(
        topic_id: Int,
        notificationTopic: String
    ) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        // The repository takes the topic string first and the numeric id second, the reverse of
        // this method's parameters.
        emit(notificationRepository.followNotification(notificationTopic, topic_id))
    }

    fun unfollowNotification(
        topic_id: Int,
        notificationTopic: String
    ) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(notificationRepository.unfollowNotification(notificationTopic, topic_id))
    }

    fun getNotification(

    ): LiveData<Resource<NotificationListResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(notificationRepository.getNotifications())
    }
}
