/*
 * Robolectric tests that drive the notification inbox and its topic settings screen against the
 * NewsApiServer, which is started before each test and stopped after it. A fixed Secure ANDROID_ID
 * is written before every test, so any code that reads the device id sees the same value each
 * time. The inbox test logs in, checks both day lists and their date labels, then taps the
 * settings icon. The settings tests toggle switches and read the result back from a freshly built
 * screen, or stop the server first to check the empty screen.
 */
package com.fenverio.ui.notification

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.more.MoreTest
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The older inbox (today's and yesterday's notifications) and its per-device topic settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * A getter, not a stored value, so each access returns the application Robolectric made for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        StartApp.server()
        // Written after the server starts and before any activity is built, so the screens read
        // this id from their first call.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-26")
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun inboxShowsTodayAndYesterdayAndOpensItsSettings() {
        MoreTest.logIn()
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val today = inbox.findViewById<RecyclerView>(R.id.rvUserNotification)
        val yesterday = inbox.findViewById<RecyclerView>(R.id.rvUserNotificationTom)
        // Both adapters stay null until the server has answered, so the item counts below could
        // not be read any earlier.
        StartApp.until { today.adapter != null && yesterday.adapter != null }
        assertEquals(3, today.adapter!!.itemCount)
        assertEquals(3, yesterday.adapter!!.itemCount)
        // The date label is parsed as an ISO date, and yesterday's label must be exactly the day
        // before it, including across a month or year boundary.
        val day = LocalDate.parse(inbox.findViewById<TextView>(R.id.notiDate).text.toString())
        assertEquals(day.minusDays(1).toString(), inbox.findViewById<TextView>(R.id.notiDateTom).text.toString())
        // The story title must be reachable by scrolling the inbox's window.
        StartApp.scrollTo(inbox.window.decorView, "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी")

        StartApp.tap(inbox.findViewById(R.id.notiSetting))
        // nextStartedActivity takes the most recent started intent off Robolectric's shadow
        // application, so the tap itself must have started the settings screen.
        assertEquals(NotificationSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Waits until the adapter holds three topics and all three are attached as child rows, then
     * idles once more so their bound states settle. It then collects every scNotiSelectTitle view
     * under the window.
     */
    private fun switches(settings: NotificationSettingActivity): List<CompoundButton> {
        val list = settings.findViewById<RecyclerView>(R.id.rvNotificationTopic)
        StartApp.until { list.adapter?.itemCount == 3 && list.childCount == 3 }
        StartApp.idle(1)
        return StartApp.views(settings.window.decorView, R.id.scNotiSelectTitle).map { it as CompoundButton }
    }

    @Test
    fun masterSwitchIsKeptAndACategorysSwitchReachesTheServer() {
        val settings = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        val master = settings.findViewById<CompoundButton>(R.id.scNotiTitle)
        // A fresh screen starts with the master switch on.
        assertTrue(master.isChecked)
        StartApp.tap(master)
        // Turning the master off leaves only the first topic on.
        assertEquals(listOf(true, false, false), switches(settings).map { it.isChecked })
        // Each switch is sent to the server; the progress bar hides when it has answered.
        val progress = settings.findViewById<View>(R.id.pbNotification)
        // Index 2 is turned on and index 0 turned off, so a fresh screen should read [false,
        // false, true].
        for (which in listOf(2, 0)) {
            StartApp.tap(switches(settings)[which], 0)
            // The tap's click runs first on the main thread, before the server's answer comes in.
            repeat(5) { if (progress.visibility != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }
            assertEquals(View.VISIBLE, progress.visibility)
            StartApp.until { progress.visibility == View.GONE }
        }

        // A second activity reads the state back from where the first stored it, not from views
        // still on screen.
        val again = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        assertFalse(again.findViewById<CompoundButton>(R.id.scNotiTitle).isChecked)
        assertEquals(listOf(false, false, true), switches(again).map { it.isChecked })
    }

    @Test
    fun withoutTheServerNoTopicsAreListed() {
        // Stopped before the screen is built, so the topic request fails.
        NewsApiServer.stop()
        val settings = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        StartApp.idle(2)
        // With no topics the adapter is never set, and the progress bar still ends hidden.
        assertEquals(null, settings.findViewById<RecyclerView>(R.id.rvNotificationTopic).adapter)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.pbNotification).visibility)
    }
}
