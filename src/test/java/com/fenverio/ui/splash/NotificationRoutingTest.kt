package com.fenverio.ui.splash

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.poll.PollArchiveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tray notification's tap: the launcher intent with the message's data, routed by its action. */
@RunWith(RobolectricTestRunner::class)
class NotificationRoutingTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun open(action: String, target: String) =
        StartApp.launch(mapOf("Title" to "t", "action" to action, "action_url" to target))

    @Test
    fun pollNotificationOpensThePollArchive() {
        assertTrue(open("update_poll", "poll") is PollArchiveActivity)
    }

    @Test
    fun newsNotificationOpensTheStory() {
        val activity = open("breaking_news", "monsoon-active-in-kathmandu-heavy-rain-warning")
        assertTrue(activity is NewsDetailActivity)
        assertTrue("काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी" in StartApp.visibleTexts(activity.window.decorView))
    }

    /** The web view loads the address, with its progress bar shown while the page loads. */
    @Test
    fun generalNotificationOpensTheAddressInTheWebView() {
        val activity = open("general", "https://example.com/notice") as CommonWebViewActivity
        val web = activity.findViewById<WebView>(R.id.wbView)
        assertEquals("https://example.com/notice", shadowOf(web).lastLoadedUrl)
        val progress = activity.findViewById<View>(R.id.pbWebView)
        shadowOf(web).webViewClient.onPageStarted(web, "https://example.com/notice", null)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(web).webViewClient.onPageFinished(web, "https://example.com/notice")
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun updateNoticeOpensTheStorePage() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("Title", "t").putExtra("action", "update_notice").putExtra("action_url", "x")
        Robolectric.buildActivity(StartingActivity::class.java, launch).setup()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun unknownActionOpensTheMainScreen() {
        assertTrue(open("no_such_action", "x") is MainActivity)
    }
}
