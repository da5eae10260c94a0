/*
 * Syncs the playback state of the activity's player service; the service must be non-null, or the
 * call throws.
 */
package com.fenverio.ui.audioAll

internal class ServiceConnectedAction(private val activity: AudioAllActivity) :
    Function0<Unit> {

    override fun invoke() {
        activity.radioPlayerService.let {
            it!!.syncPlaybackState()
        }
    }
}
