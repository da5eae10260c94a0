/*
 * Follows and unfollows notification topics in two parts. One part is a request through the
 * activity's notification view model, keyed by topic id and Android id, whose result is observed
 * to update the spinner and progress bar. The other part is a Firebase Messaging topic
 * subscription change. Both parts are started in the same call, and the topic change does not wait
 * for the request's result.
 */
package com.fenverio.ui.audioAll

import android.view.View
import androidx.lifecycle.Observer
import com.google.firebase.messaging.FirebaseMessaging
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.common.interface_.NotificationSettingListener
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.subscribeToTopic

class AudioAllActivityNotificationSettingListener(private val activity: AudioAllActivity) :
    NotificationSettingListener {
    override fun follow(id: Int?, topic: String) {
        // id must be non-null; a null id throws NullPointerException before any request starts.
        val topicId = id!!
        activity.notificationViewModel.value.followNotification(
            topicId, getAndroidId(activity)
        ).also {
            // A fresh observer is added on every call; it is bound to the activity's lifecycle, so
            // LiveData drops it once the activity is destroyed.
            it.observe(
                activity,  // Pass the activity as the LifecycleOwner
                Observer(AudioAllActivityFollowNotification(activity, topicId))
            )
        }
        // Runs right after the request is started, so the topic subscription happens whatever that
        // request's outcome.
        subscribeToTopic(topic)
    }



    override fun unfollow(id: Int?, topic: String) {
        val topicId = id!!
        activity.notificationViewModel.value.unfollowNotification(
            topicId, getAndroidId(activity)
        ).also {
            it.observe(
                activity,  // Pass the activity as the LifecycleOwner
                Observer<Resource<*>> { resource ->
                    // Handle UI updates based on the resource status
                    when (resource.status) {
                        // Loading state handler
                        Resource.Status.LOADING -> {
                            // Unlike follow, loading here turns on only the refresh spinner and
                            // leaves prgBar unchanged.
                            activity.binding.srlHome.isRefreshing = true
                        }
                        // Error state handler
                        Resource.Status.ERROR -> {

                            activity.binding.prgBar.visibility = View.GONE
                            activity.binding.srlHome.isRefreshing = false
                        }
                        // Success state handler
                        Resource.Status.SUCCESS -> {
                            activity.binding.prgBar.visibility = View.GONE
                            activity.binding.srlHome.isRefreshing = false
                        }
                        else -> Unit
                    }
                }
            )
        }
        // A failure is only printed, and the local-topic step below runs either way.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnCompleteListener { task -> task.exception?.printStackTrace() }
        try {
            // The matching local topic is dropped together with the live one
            val localTopic = topic.replace("live", "local")
            if (localTopic.isNotEmpty()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(localTopic)
                    .addOnCompleteListener { task -> task.exception?.printStackTrace() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
