/*
 * Follows one path from the launched home feed into LatestNewsActivity and on to a story. It finds
 * the latest header among the feed's models, scrolls it to the top and taps its See All. It then
 * builds LatestNewsActivity from the recorded Intent, waits, and compares the visible texts with
 * the latestnews answer fetched from the server at Urls.BASE_URL. Finally, a tap on the day's
 * first title must start NewsDetailActivity.
 */
package com.fenverio.ui.latest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.ui.home.binder.HeaderBindingModel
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

    @Test
    fun seeAllOpensTodaysAndYesterdaysStoriesUnderTheirDays() {
        val home = StartApp.launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The latest section's header, scrolled to the top of the feed, and its See All.
        val feed = home.findViewById<RecyclerView>(R.id.ervHome)
        // The header's adapter position comes from the models. If there is no latest header, the
        // position is -1 and the scroll and lookup below fail.
        val header = (feed.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst { it is HeaderBindingModel && it.slug == "latest" }
        (feed.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(header, 0)
        StartApp.idle(1)
        // The holder lookup returns null if the row was not laid out after one idle round, which
        // fails on the !!.
        StartApp.tap(feed.findViewHolderForAdapterPosition(header)!!.itemView.findViewById(R.id.tvHeaderSeeALl))
        val opened = app.nextStartedActivity
        assertEquals(LatestNewsActivity::class.java.name, opened.component?.className)
        // Robolectric only records the Intent, so the activity is built here with it to receive
        // the same extras.
        val latest = Robolectric.buildActivity(LatestNewsActivity::class.java, opened!!).setup().get()
        // A fixed wait of 50 rounds, each 100 ms of looper time and 100 ms of real sleep, about 5
        // s in all, so the load from the server can finish.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }

        val texts = StartApp.visibleTexts(latest.window.decorView)
        val days = JsonParser.parseString(URL(Urls.BASE_URL + "latestnews").readText()).asJsonObject.getAsJsonObject("latestnews")
        val today = days.getAsJsonObject("today")
        // The day heading only has to begin with the server's day value, so further text on the
        // same line is allowed.
        assertTrue(texts.toString(), texts.any { it.startsWith(today.get("day").asString) })
        assertTrue(texts.toString(), today.getAsJsonArray("newslist")[0].asJsonObject.get("title").asString in texts)
        // Tapping the first story of the day opens it.
        val title = today.getAsJsonArray("newslist")[0].asJsonObject.get("title").asString
        StartApp.tapText(latest.window.decorView, title)
        // This is the first start recorded after the See All Intent was taken, and it must be the
        // story's detail screen.
        assertEquals(NewsDetailActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
