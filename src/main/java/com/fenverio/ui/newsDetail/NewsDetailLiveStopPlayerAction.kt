/*
 * Shuts down the radio player service and removes its foreground status. It then cancels the
 * player notification by ID, even when no service is bound.
 */
package com.fenverio.ui.newsDetail

import android.app.NotificationManager
import androidx.appcompat.app.AppCompatActivity
import com.fenverio.services.RadioPlayService

class NewsDetailLiveStopPlayerAction(
    private val activity: NewsDetailLiveActivity
) : Function0<Unit> {

    override operator fun invoke() {
        if (activity.radioPlayerService != null) {
            activity.radioPlayerService?.closePlayer()
            activity.radioPlayerService?.stopForeground(true)
        }

        val manager =
            activity.getSystemService(AppCompatActivity.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(RadioPlayService.NOTIFICATION_ID)
    }
}
