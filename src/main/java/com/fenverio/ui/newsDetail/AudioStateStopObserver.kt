/*
 * Handles a stop coming from the notification by hiding the draggable frame and the sticky player.
 */
package com.fenverio.ui.newsDetail

import android.view.View

class AudioStateStopObserver(val activity: NewsDetailLiveActivity) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val stopFromNotification = value as Boolean
        if (stopFromNotification) {
            activity.binding.draggableFrameLayout.visibility = View.INVISIBLE
            if (activity.binding.stickyPlayerInclude.root.visibility == View.VISIBLE) {
                activity.binding.stickyPlayerInclude.root.visibility = View.GONE
            }
            // Setting the flag back to false stops the same stop from being handled again. This
            // line needs radioPlayerService to be non-null.
            activity.radioPlayerService!!._stopFromNotification.value = false
        }
    }
}
