/*
 * Sends data messages through MyFirebaseMessaging and checks what it posts to Robolectric's
 * NotificationManager. receive builds a Firebase RECEIVE intent with the data as extras and passes
 * it to the service's handleIntent. It then polls the main looper until a notification appears,
 * because an image message loads its picture over HTTP from NewsApiServer. tap fires the
 * notification's content intent and reads back the activity Robolectric recorded as started. Only
 * the image test starts the server, and it is stopped after every test.
 */
package com.fenverio.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.fenverio.R
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.poll.PollArchiveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A push message as Firebase hands it to MyFirebaseMessaging: a tray notification on the app's
 * channel with the message's title, text and image; its tap opens what the action names.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test, so the server that the image test starts on the port returned by
     * start(0) does not outlive that test.
     */
    @After
    fun stopServer() = NewsApiServer.stop()

    /** Delivers the data message through the Firebase library and returns the posted notification. */
    private fun receive(data: Map<String, String>): Notification? {
        // Granted before each delivery, because the last test shows that nothing is posted without
        // this permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The message id comes from the hash of the data map, so each distinct message carries its
        // own id in the extra the Firebase library reads.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m${data.hashCode()}")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(MyFirebaseMessaging::class.java, intent).create().get().handleIntent(intent)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Polls for up to 100 rounds. Each round advances the main looper by 100 ms and sleeps the
        // real thread 100 ms, about ten seconds in all, so background work such as the image
        // download can finish. The loop stops at the first posted notification.
        for (round in 0 until 100) {
            if (shadowOf(manager).allNotifications.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // Once delivery is done, the channel named after the app must exist, whether or not a
        // notification was posted.
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.app_name)))
        // singleOrNull gives null when no notification or more than one was posted, so a duplicate
        // post fails at the callers' !!.
        return shadowOf(manager).allNotifications.singleOrNull()
    }

    private fun tap(notification: Notification): Intent {
        // Sending the PendingIntent makes Robolectric record the activity start, which
        // nextStartedActivity then returns and removes from the queue.
        notification.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun messageWithImagePostsItsPictureAndTheTapOpensTheWebView() {
        val page = "https://example.com/notice"
        // The image URL points at NewsApiServer on the port that start(0) returned, so the picture
        // loads from the local server.
        val image = "http://127.0.0.1:${NewsApiServer.start(0)}/app/v3/images/news-1.png"
        val notification = receive(mapOf("Title" to "Notice", "Message" to "Read the notice", "action" to "general",
            "action_url" to page, "image" to image))!!
        assertEquals(app.getString(R.string.app_name), notification.channelId)
        assertEquals("Notice", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Read the notice", notification.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE))
        val tap = tap(notification)
        assertEquals(CommonWebViewActivity::class.java.name, tap.component!!.className)
        assertEquals(page, tap.getStringExtra("WEB_VIEW_INTENT"))
    }

    @Test
    fun messageWithoutImagePostsItsTextAndTheTapOpensThePollArchive() {
        val notification = receive(mapOf("Title" to "Poll", "Message" to "Vote now", "action" to "update_poll"))!!
        // A message without an image puts its text in the big-text style, and no picture extra is
        // set.
        assertEquals("Vote now", notification.extras.getString(Notification.EXTRA_BIG_TEXT))
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE))
        assertEquals(PollArchiveActivity::class.java.name, tap(notification).component!!.className)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Built without an intent: showNotification is called directly, skipping the Firebase
        // delivery path, while the permission is denied.
        val service = Robolectric.buildService(MyFirebaseMessaging::class.java).create().get()
        service.showNotification("general", "t", "https://example.com", "false", "x", "")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
