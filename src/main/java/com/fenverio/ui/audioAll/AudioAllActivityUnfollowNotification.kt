/*
 * Reacts to each unfollow result for one topic by driving the activity's swipe-refresh spinner and
 * progress bar. Loading shows both; success hides both, then shows a toast and logs the topic id.
 */
package com.fenverio.ui.audioAll

import android.view.View
import android.widget.Toast
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.model.vo.Resource.Status
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class AudioAllActivityUnfollowNotification(
    private val activity: AudioAllActivity,
    private val topicId: Int
) : Lambda<Unit>(1), Function1<Resource<*>?, Unit> {
    override fun invoke(resource: Resource<*>?) {
        // A null resource throws NullPointerException here. Statuses other than loading and
        // success change nothing, so the indicators stay as they were.
        when (resource!!.status) {
            Status.LOADING -> {
                activity.binding.srlHome.isRefreshing = true
                activity.binding.prgBar.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                activity.binding.prgBar.visibility = View.GONE
                activity.binding.srlHome.isRefreshing = false
                Toast.makeText(activity, "UnSubscribed successfully", Toast.LENGTH_SHORT)
                    .show()
                Timber.tag("UnSubscribed").d("subscribed to %s", topicId)
            }

            else -> {}
        }
    }
}
