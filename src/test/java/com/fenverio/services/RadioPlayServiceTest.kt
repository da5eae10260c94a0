/*
 * Checks that RadioPlayService, once it is playing an AudioInfo, handles an ACTION_STOP start
 * command: it resets audioFileToPlay to an empty title and sets stopFromNotification to true.
 */
package com.fenverio.services

import android.content.Intent
import com.fenverio.data.model.AudioInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadioPlayServiceTest {

    @Test
    fun stopFromTheNotificationEmptiesThePlayersAndTellsTheScreens() {
        val service = Robolectric.buildService(RadioPlayService::class.java).create().get()
        service.playAudio(AudioInfo(title = "Story", audioUrl = "file:///story.mp3"))
        assertTrue(service.audioFileToPlay.value!!.isPlaying)

        // The stop arrives as an ordinary start command carrying the action, as a notification
        // button's intent would deliver it.
        service.onStartCommand(Intent(service, RadioPlayService::class.java).setAction("ACTION_STOP"), 0, 1)

        assertEquals("", service.audioFileToPlay.value!!.title)
        assertEquals(true, service.stopFromNotification.value)
    }
}
