/*
 * Closes the player, removes its foreground notification and resets the playback manager, but only
 * when a service is bound.
 */
package com.fenverio.ui.audioAll

import com.fenverio.ui.multimedia.PlaybackManager

internal class StopPlaybackAction(private val activity: AudioAllActivity) :
    Function0<Unit> {

    override fun invoke() {

        if (activity.radioPlayerService != null) {
            activity.radioPlayerService?.closePlayer()

            activity.radioPlayerService?.stopForeground(true)

            PlaybackManager.instance.reset()
        }
    }
}
