/*
 * Checks which article screen each kind of home story opens and what that screen shows, and shows
 * the error row when the server is down. Its companion holds the story title and the open and
 * settle helpers that NewsDetailJobsTest imports. open taps a row by its text and builds the
 * activity that tap started. settle alternates idling the main looper with real sleeps, so replies
 * produced on other threads can land.
 */
package com.fenverio.ui.newsDetail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.stubs.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The article screens, each opened from a story of the home feed. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun storyFromHomeShowsItsTitleWriterAndBody() {
        val story = open(StartApp.launch(), MONSOON)

        assertEquals(NewsDetailActivity::class.java, story.javaClass)
        val texts = StartApp.visibleTexts(story.window.decorView)
        assertTrue("$texts", MONSOON in texts && "अनिता राई" in texts)
        // The body is checked in the HTML the WebView last loaded through loadDataWithBaseURL.
        val body = shadowOf(story.findViewById<WebView>(R.id.wb_news_description)).lastLoadDataWithBaseURL.data
        assertTrue(body, "यो समाचार स्थानीय सर्भरको नमुना सामग्री हो।" in body)
    }

    @Test
    fun opinionFromHomeOpensTheOpinionScreen() {
        val story = open(StartApp.launch(), "जलवायु परिवर्तन र हाम्रो तयारी")

        assertEquals(NewsDetailOpinionActivity::class.java, story.javaClass)
        val texts = StartApp.visibleTexts(story.window.decorView)
        assertTrue("$texts", "जलवायु परिवर्तन र हाम्रो तयारी" in texts && "हरि कार्की" in texts)
    }

    @Test
    fun storyTheServerCannotGiveShowsTheErrorRow() {
        val home = StartApp.launch()
        // The server is stopped after launch, so home is already shown but the story's own request
        // fails.
        NewsApiServer.stop()
        val story = open(home, MONSOON)
        settle(10)

        // The list's error row, with its retry, below the (empty) article.
        StartApp.scrollTo(story.window.decorView, "Server Error")
        assertTrue(StartApp.findText(story.window.decorView, "Retry") != null)
    }

    companion object {
        const val MONSOON = "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी"

        /** Taps the shown row with [text] on [screen] and returns the app's activity that tap starts, loaded. */
        fun open(screen: Activity, text: String): Activity {
            StartApp.tapText(screen.window.decorView, text, 3)
            val app = RuntimeEnvironment.getApplication()
            // Each nextStartedActivity call drains one intent, and intents naming another package
            // are skipped until one names this app. The sequence ends at the first null, so first
            // throws when no such intent was queued.
            val intent = generateSequence { shadowOf(app).nextStartedActivity }
                .first { it.component?.packageName == app.packageName }
            @Suppress("UNCHECKED_CAST")
            val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            settle()
            return next
        }

        /** Lets the screen's network answers arrive. */
        fun settle(seconds: Int = 3) = repeat(seconds * 10) {
            // Each of the seconds × 10 rounds advances the looper clock by 100 ms and also sleeps
            // 100 ms of real time, so background work can post its results; the default of 3 gives
            // 30 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
