package com.fenverio.ui.newsDetail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.ui.common.binder.BaseErrorStateBindingModel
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
        val body = shadowOf(webViews(story.window.decorView).first()).lastLoadDataWithBaseURL.data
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
        NewsApiServer.stop()
        val story = open(home, MONSOON)
        settle(10)

        // The state row stands below the (empty) article on this small screen, so it is read from the list.
        val list = story.findViewById<RecyclerView>(R.id.ervNewsDetail)
        val row = (list.adapter as EpoxyControllerAdapter).copyOfModels.single()
        assertTrue("$row", row is BaseErrorStateBindingModel)
    }

    companion object {
        const val MONSOON = "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी"

        /** Taps the shown row with [text] on [screen] and returns the app's activity that tap starts, loaded. */
        fun open(screen: Activity, text: String): Activity {
            StartApp.tapText(screen.window.decorView, text, 3)
            val app = RuntimeEnvironment.getApplication()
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }

        private fun webViews(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
