package com.fenverio.ui.epaper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailTest
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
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
import java.net.ServerSocket
import java.net.URI
import java.net.URL
import java.time.Duration

/** The e-paper from the started app's drawer, its stories and the image gallery, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EPaperTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun idle(tenths: Int = 30) = repeat(tenths) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** Builds the activity the last tap started and lets it load. */
    private fun follow(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get().also { idle() }
    }

    private fun openFromDrawer(main: Activity): Activity {
        // The drawer slides open as the window draws its frames.
        StartApp.frames(main.window.decorView, 2)
        StartApp.tap(main.findViewById(R.id.logoMenu))
        return fromOpenDrawer(main)
    }

    /** Taps the e-paper link of the drawer that shows open. */
    private fun fromOpenDrawer(main: Activity): Activity {
        StartApp.frames(main.window.decorView, 2)
        // The e-paper link is in the drawer's footer, its last row: the reader scrolls down to it.
        StartApp.tap(StartApp.scrollTo(main.findViewById(R.id.erv_nav_view), main.getString(R.string.e_patrika)))
        return follow()
    }

    /** Each row of the screen's list, scrolled into view, with its texts. */
    private fun rows(screen: Activity): List<Pair<View, List<String>>> {
        val list = screen.findViewById<RecyclerView>(R.id.erView) ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).map {
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row to StartApp.visibleTexts(row)
        }
    }

    private fun paper(): JsonObject = JsonParser.parseString(URL(Urls.BASE_URL + "epaperList/").readText()).asJsonObject

    @Test
    fun todaysPaperShowsEachPageWithItsStoriesAndWriters() {
        val screen = openFromDrawer(StartApp.launch()) as EPaperActivity
        val texts = rows(screen).map { it.second }

        // A header row per page (issue date | page number), then a row per story with its title and writers.
        val paper = paper()
        val expected = paper.getAsJsonArray("page_news").flatMap { page ->
            val number = "१२३"[page.asJsonObject.get("page_number").asInt - 1]
            listOf(listOf("${paper.get("issue_date_nep").asString} | $number")) +
                page.asJsonObject.getAsJsonArray("news_list").map { news ->
                    listOf("title", "author_names").map { news.asJsonObject.get(it).asString }
                }
        }
        assertEquals(expected.size, texts.size)
        expected.zip(texts).forEach { (want, row) -> assertTrue("$want in $row", row.containsAll(want)) }

        // The toolbar's newspaper icon shows the pages' images in the slider; back closes it as its close icon does.
        StartApp.tap(screen.newspaperIcon!!)
        idle(5)
        assertEquals(paper.getAsJsonArray("page_news").size(), screen.findViewById<ViewPager2>(R.id.imageSlider).adapter!!.itemCount)
        assertTrue(StartApp.onScreen(screen.closeIcon!!))
        screen.onBackPressed()
        idle(5)
        assertEquals(texts, rows(screen).map { it.second })
        assertTrue(StartApp.onScreen(screen.newspaperIcon!!) && !screen.isFinishing)
    }

    @Test
    fun paperIsKeptForTheNextOpen() {
        val main = StartApp.launch()
        val screen = openFromDrawer(main)
        val first = rows(screen).map { it.second }
        // The reader goes back to the drawer, which stays open (its link starts the e-paper and leaves it so).
        screen.onBackPressed()

        // The server's port now takes connections and never answers: the next open stays loading.
        val port = URI(Urls.BASE_URL).port
        NewsApiServer.stop()
        ServerSocket(port).use {
            assertEquals(first, rows(fromOpenDrawer(main)).map { it.second })
        }
        idle(10) // the held request fails now, within this test
    }

    @Test
    fun paperTheServerCannotGiveShowsTheErrorRow() {
        val main = StartApp.launch()
        NewsApiServer.stop()

        val texts = rows(openFromDrawer(main)).map { it.second }
        assertEquals(1, texts.size)
        assertTrue("${texts[0]}", "Server Error" in texts[0])
    }

    @Test
    fun storiesOfAPageOpenInTheStoryScreen() {
        val paper = openFromDrawer(StartApp.launch())
        val page = paper().getAsJsonArray("page_news")[0].asJsonObject.getAsJsonArray("news_list").map { it.asJsonObject }
        val rows = rows(paper)

        // The lead story (its own row kind) opens with its title, category, writers and story.
        val lead = page[0]
        assertTrue(rows.any { lead.get("title").asString in it.second })
        tapRow(paper, lead.get("title").asString)
        val story = follow()
        val texts = StartApp.visibleTexts(story.window.decorView)
        listOf("title", "category", "author_names").forEach {
            assertTrue("$it in $texts", lead.get(it).asString in texts)
        }
        val web = shadowOf(story.findViewById<WebView>(R.id.wb_news_description)).lastLoadDataWithBaseURL.data
        assertTrue(web, lead.get("story").asString in web)

        // A following story's row opens it too.
        tapRow(paper, page[1].get("title").asString)
        assertTrue(page[1].get("title").asString in StartApp.visibleTexts(follow().window.decorView))
    }

    @Test
    fun storyImagesOpenInTheSwipeGallery() {
        val story = NewsDetailTest.open(StartApp.launch(), MONSOON) as NewsDetailActivity

        // The story's own picture and its thumbnail, in the gallery's pager with a dot each.
        StartApp.tap(story.findViewById(R.id.iv_and_news_image_container))
        val gallery = follow()
        assertEquals(listOf("news-2", "news-1").map { "${Urls.BASE_URL}images/$it.png" },
            gallery.intent.getStringArrayListExtra("images_list"))
        val pager = gallery.findViewById<ViewPager2>(R.id.imageSlider)
        val dots = gallery.findViewById<TabLayout>(R.id.dotsIndicator)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(2, dots.tabCount)
        swipeLeft(pager)
        assertEquals(1, dots.selectedTabPosition)
    }

    /** Drags a finger from the view's right side to its left, as a reader swipes to the next page. */
    private fun swipeLeft(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        StartApp.drag(view, at[0] + view.width * 0.9f, at[1] + view.height / 2f, -view.width * 0.08f, 0f)
        idle(10)
    }

    /** Scrolls the screen's list back to its top and taps the row that shows [title]. */
    private fun tapRow(screen: Activity, title: String) {
        screen.findViewById<RecyclerView>(R.id.erView).scrollToPosition(0)
        idle(5)
        StartApp.tapText(screen.window.decorView, title)
    }

    companion object {
        const val MONSOON = "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी"
    }
}
