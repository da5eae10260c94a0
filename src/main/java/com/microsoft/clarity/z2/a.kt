package com.microsoft.clarity.z2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

/**
 * m picks which listener event is sent; o is passed on only in case 0.
 */
class a(@JvmField val n: YouTubePlayerBridge, @JvmField val o: Float, @JvmField val m: Int) :
    Runnable {
    override fun run() {
        when (m) {
            0 -> {
                // Each listener gets the player instance and o; with no listeners nothing happens.
                n.a.getListeners().forEach {
                    it.a(n.a.getInstance(), o)
                }
            }
            1 -> {
                n.a.getListeners().forEach {
                    // the listeners' handler for this event does nothing
                    n.a.getInstance()
                }
            }
            else -> {
                n.a.getListeners().forEach {
                    // the listeners' handler for this event does nothing
                    n.a.getInstance()
                }
            }
        }
    }
}
