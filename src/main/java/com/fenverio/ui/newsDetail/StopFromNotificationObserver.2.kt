package com.fenverio.ui.newsDetail

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

internal class StopFromNotificationObserver(
    private val activity: NewsDetailOpinionActivity
) : (Boolean) -> Unit {
    /**
     * Only true acts; false leaves the player as it is.
     */
    override fun invoke(stopFromNotification: Boolean) {
        if (stopFromNotification) {
            activity.binding.draggableFrameLayout.isInvisible = true
            if (activity.binding.stickyPlayerInclude.root.isVisible) {
                activity.binding.stickyPlayerInclude.root.isGone = true
            }
            // Clears the flag so the stop is not applied again. The !! throws if the service is
            // null.
            activity.getRadioPlayerService()!!._stopFromNotification.value = false
        }
    }
}
