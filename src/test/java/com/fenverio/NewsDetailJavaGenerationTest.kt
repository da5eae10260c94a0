package com.fenverio

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import com.fenverio.stubs.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The Java generation's news detail screen, started as its feeds start it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailJavaGenerationTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun storyOpensFromItsPermalink() {
        StartApp.server()
        val feed = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utility.startNormalDetailActivity(feed, "monsoon-active-in-kathmandu-heavy-rain-warning", LocalDate.now().toString())
        val intent = shadowOf(feed).nextStartedActivity
        assertEquals(NormalNextNewsDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(NormalNextNewsDetailActivity::class.java, intent).setup().get()
        StartApp.until { StartApp.findText(detail.window.decorView, "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी") != null }
        val story = StartApp.views(detail.window.decorView, R.id.webViewContainer)
            .map { (it as FrameLayout).getChildAt(0) as WebView }.first()
        assertTrue(shadowOf(story).lastLoadDataWithBaseURL.data.contains("<p>काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी ।</p>"))
    }
}
