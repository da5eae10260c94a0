/*
 * Hides the sticky player when told playback has stopped, then clears the service's stop flag.
 */
package com.fenverio.ui.audioAll

import android.view.View

internal class StickyPlayerHideListener(private val activity: AudioAllActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(isStopped: Boolean) {
        if (isStopped) {
            activity.binding.draggableFrameLayout.visibility = View.INVISIBLE
            if (activity.binding.stickyPlayerInclude.root.visibility == View.VISIBLE) {
                activity.binding.stickyPlayerInclude.root.visibility = View.GONE
            }
            // Needs a non-null player service; setting the flag back to false means this stop is
            // handled only once.
            activity.radioPlayerService!!._stopFromNotification.value = false
        }
    }
}
