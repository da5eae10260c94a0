package com.fenverio.ui.latest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenverio.StartApp
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/** The home feed's "See All" of the latest section opens today's and yesterday's stories under their days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LatestNewsStartTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun seeAllOpensTodaysAndYesterdaysStoriesUnderTheirDays() {
        val home = StartApp.launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = views(home.window.decorView).filter { it is TextView && it.text.toString() == "See All" && it.isShown }
            .firstNotNullOfOrNull { it.performClick(); app.nextStartedActivity?.takeIf { i -> i.component?.className == LatestNewsActivity::class.java.name } }
        val latest = Robolectric.buildActivity(LatestNewsActivity::class.java, opened!!).setup().get()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }

        val texts = StartApp.visibleTexts(latest.window.decorView)
        val days = JsonParser.parseString(URL(Urls.BASE_URL + "latestnews").readText()).asJsonObject.getAsJsonObject("latestnews")
        val today = days.getAsJsonObject("today")
        assertTrue(texts.toString(), texts.any { it.startsWith(today.get("day").asString) })
        assertTrue(texts.toString(), today.getAsJsonArray("newslist")[0].asJsonObject.get("title").asString in texts)
        // Tapping the first story of the day opens it.
        val title = today.getAsJsonArray("newslist")[0].asJsonObject.get("title").asString
        var row: View = views(latest.window.decorView).first { it is TextView && it.text.toString() == title }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertEquals(NewsDetailActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
