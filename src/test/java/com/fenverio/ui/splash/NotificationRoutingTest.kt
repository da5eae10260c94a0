package com.fenverio.ui.splash

import android.content.Intent
import android.graphics.Rect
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
import org.robolectric.annotation.Config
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
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun newsNotificationOpensTheStory() {
        val activity = open("breaking_news", "monsoon-active-in-kathmandu-heavy-rain-warning")
        assertTrue(activity is NewsDetailActivity)
        assertTrue("काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी" in StartApp.visibleTexts(activity.window.decorView))
        // The title stands on the screen; it and the body are inside the view the screen scrolls (a web
        // view here has no engine to give it a size).
        val title = Rect().also { activity.findViewById<View>(R.id.tv_and_news_title).getGlobalVisibleRect(it) }
        assertTrue("$title", title.width() > 0 && title.height() > 0)
        val scroll = activity.findViewById<View>(R.id.dScroll)
        for (id in listOf(R.id.tv_and_news_title, R.id.wb_news_description)) {
            val view = activity.findViewById<View>(id)
            assertTrue(view.isShown && generateSequence(view.parent) { it.parent }.any { it === scroll })
        }
        // The story's actions stand on the screen: save, text size, English, share, comment.
        for (id in listOf(R.id.dBookmark, R.id.dFontSize, R.id.dEnglish, R.id.dShare, R.id.dComment)) {
            assertTrue(activity.resources.getResourceEntryName(id), StartApp.onScreen(activity.findViewById(id)))
        }
        val body = shadowOf(activity.findViewById<WebView>(R.id.wb_news_description)).lastLoadDataWithBaseURL.data
        assertTrue(body, "यो समाचार स्थानीय सर्भरको नमुना सामग्री हो।" in body)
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
        val splash = Robolectric.buildActivity(StartingActivity::class.java, launch).setup().get()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        // Below the store page the main screen waits, not the splash.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun unknownActionOpensTheMainScreen() {
        assertTrue(open("no_such_action", "x") is MainActivity)
    }
}
