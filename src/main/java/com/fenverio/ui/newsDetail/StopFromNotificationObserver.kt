/*
 * Hides a detail screen's player views when the player service reports a stop from the
 * notification. Like AudioInfoObserver, an instance is tied to one of two activity kinds, and
 * opinion screens are handled in invokeForOpinion. On true, the draggable frame becomes INVISIBLE
 * and a visible sticky player becomes GONE. On false, nothing happens.
 */
package com.fenverio.ui.newsDetail

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

internal class StopFromNotificationObserver private constructor(
    private val detailActivity: NewsDetailActivity?,
    private val opinionActivity: NewsDetailOpinionActivity?
) : Function1<Boolean, Unit> {
    constructor(activity: NewsDetailActivity) : this(activity, null)
    constructor(activity: NewsDetailOpinionActivity) : this(null, activity)

    override fun invoke(stopFromNotification: Boolean) {
        if (opinionActivity != null) return invokeForOpinion(opinionActivity, stopFromNotification)
        val activity = detailActivity!!
        if (stopFromNotification) {
            activity.binding.draggableFrameLayout.visibility = View.INVISIBLE
            if (activity.binding.stickyPlayerInclude.root.visibility == View.VISIBLE)
                activity.binding.stickyPlayerInclude.root.visibility = View.GONE
            // The service must be bound when true arrives, or `!!` throws. After handling, the
            // flag is set back to false, and a false value takes no action here.
            activity.radioPlayerService!!._stopFromNotification.value = false
        }
    }

    private fun invokeForOpinion(activity: NewsDetailOpinionActivity, stopFromNotification: Boolean) {
        if (stopFromNotification) {
            activity.binding.draggableFrameLayout.isInvisible = true
            if (activity.binding.stickyPlayerInclude.root.isVisible) {
                activity.binding.stickyPlayerInclude.root.isGone = true
            }
            // Same precondition and reset as in invoke.
            activity.radioPlayerService!!._stopFromNotification.value = false
        }
    }
}
