/*
 * Acts as a LiveData observer for one follow request. It drives the activity's refresh spinner and
 * progress bar from each emitted Resource. On SUCCESS it also shows a toast and logs the topic id.
 */
package com.fenverio.ui.audioAll

import android.view.View
import android.widget.Toast
import com.fenverio.data.model.vo.Resource
import timber.log.Timber

/**
 * Updates the loading indicators of [AudioAllActivity] while a follow request runs.
 */
class AudioAllActivityFollowNotification(private val activity: AudioAllActivity, private val topicId: Int):
    (Resource<*>) -> Unit  {
    /**
     * Always 0 here, so every SUCCESS shows the toast.
     */
    private val suppressToast = 0
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.ERROR -> {
                activity.binding.prgBar.visibility = View.GONE
                activity.binding.srlHome.isRefreshing = false
            }
            Resource.Status.LOADING -> {
                activity.binding.srlHome.isRefreshing  = true
                activity.binding.prgBar.visibility = View.VISIBLE
            }
            Resource.Status.SUCCESS -> {
                activity.binding.prgBar.visibility = View.GONE
                activity.binding.srlHome.isRefreshing  = false
                if (suppressToast == 0) {
                    Toast.makeText(activity, "Subscribed successfully", Toast.LENGTH_SHORT).show()
                }
                // Logged under the "subscribe" tag with the topic id held since construction.
                Timber.tag("subscribe").d("subscribed to %s", topicId)
            }
            else -> Unit
        }
    }
}
