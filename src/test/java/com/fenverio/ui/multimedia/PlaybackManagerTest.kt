/*
 * Builds a fresh PlaybackManager, registers play and pause callbacks for three keys, and checks
 * that stopOtherAudio pauses every key except the one it names.
 */
package com.fenverio.ui.multimedia

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackManagerTest {

    @Test
    fun startingOneStoryAudioPausesTheOthersOnly() {
        val manager = PlaybackManager()
        val paused = mutableListOf<String>()
        for (key in listOf("story-a", "story-b", "story-c")) {
            manager.addAudioCallback(key) {}
            manager.addAudioPauseCallback(key) { paused.add(key) }
        }

        manager.stopOtherAudio("story-b")

        // Sorting removes whatever order the manager runs the pauses in, so only the set of paused
        // keys matters.
        assertEquals(listOf("story-a", "story-c"), paused.sorted())
    }
}
