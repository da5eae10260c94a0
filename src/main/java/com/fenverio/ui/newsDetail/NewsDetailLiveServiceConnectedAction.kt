/*
 * Resyncs the playback state once the player service connects, and throws if the service reference
 * is null.
 */
package com.fenverio.ui.newsDetail

class NewsDetailLiveServiceConnectedAction(
    private val activity: NewsDetailLiveActivity
) : Function0<Unit> {

    override operator fun invoke() {
        activity.radioPlayerService!!.syncPlaybackState()
    }
}
