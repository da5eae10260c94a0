package com.fenverio.ui.newsDetail

import android.view.View

internal class StopFromNotificationObserver(private val activity: NewsDetailActivity): Function1<Boolean, Unit> {
    override fun invoke(t: Boolean) {
        val stopFromNotification = t
        if (stopFromNotification) {
            // INVISIBLE keeps the frame's layout space while hiding it.
            activity.binding.draggableFrameLayout.visibility = View.INVISIBLE
            if (activity.binding.stickyPlayerInclude.root.visibility == View.VISIBLE)
                activity.binding.stickyPlayerInclude.root.visibility = View.GONE
            // Resets the flag so the same stop is not handled again. radioPlayerService must be
            // non-null here, or !! throws.
            activity.radioPlayerService!!._stopFromNotification.value = false
        }
    }
}
