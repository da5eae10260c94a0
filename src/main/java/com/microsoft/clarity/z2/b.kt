/*
 * A Runnable that, selected by m, either loops over the listeners of n.a or hands n.a's n field to
 * its youTubePlayerInitListener; any m other than 0 and 1 takes that last branch.
 */
package com.microsoft.clarity.z2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer

class b (@JvmField val n: YouTubePlayerBridge, @JvmField val m: Int) : Runnable {
    override fun run() {
        when (m) {
            0 -> {
                n.a.getListeners().forEach {
                    // the listeners' handler for this event does nothing
                    n.a.getInstance()
                }
            }
            1 -> {
                n.a.getListeners().forEach {
                    it.d(n.a.getInstance())
                }
            }
            else -> {

                // This cast throws ClassCastException when n.a is not a WebViewYouTubePlayer.
                val youtubePlayer: WebViewYouTubePlayer = n.a as WebViewYouTubePlayer
                youtubePlayer.youTubePlayerInitListener.invoke(youtubePlayer.n)
            }
        }
    }
}
