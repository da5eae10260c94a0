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
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.net.URI
import java.net.URL
import java.time.Duration

/** The e-paper from the started app's drawer, its stories and the image gallery, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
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
        main.findViewById<View>(R.id.logoMenu).performClick()
        main.findViewById<TextView>(R.id.tvEPaper).apply { assertTrue(text.isNotBlank() && width > 0 && height > 0) }.performClick()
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
        screen.newspaperIcon!!.performClick()
        idle(5)
        assertEquals(paper.getAsJsonArray("page_news").size(), screen.findViewById<ViewPager2>(R.id.imageSlider).adapter!!.itemCount)
        assertTrue(screen.closeIcon!!.isShown)
        screen.onBackPressed()
        idle(5)
        assertEquals(texts, rows(screen).map { it.second })
        assertTrue(screen.newspaperIcon!!.isShown && !screen.isFinishing)
    }

    @Test
    fun paperIsKeptForTheNextOpen() {
        val main = StartApp.launch()
        val first = rows(openFromDrawer(main)).map { it.second }

        // The server's port now takes connections and never answers: the next open stays loading.
        val port = URI(Urls.BASE_URL).port
        NewsApiServer.stop()
        ServerSocket(port).use {
            assertEquals(first, rows(openFromDrawer(main)).map { it.second })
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
        rows.first { lead.get("title").asString in it.second }.first.performClick()
        val story = follow()
        val texts = StartApp.visibleTexts(story.window.decorView)
        listOf("title", "category", "author_names").forEach {
            assertTrue("$it in $texts", lead.get(it).asString in texts)
        }
        val web = shadowOf(story.findViewById<WebView>(R.id.wb_news_description)).lastLoadDataWithBaseURL.data
        assertTrue(web, lead.get("story").asString in web)

        // A following story's row opens it too.
        rows.first { page[1].get("title").asString in it.second }.first.performClick()
        assertEquals(page[1].get("title").asString, follow().findViewById<TextView>(R.id.tv_and_news_title).text)
    }

    @Test
    fun storyImagesOpenInTheSwipeGallery() {
        val home = StartApp.launch()
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == MONSOON -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var tapped = find(home.window.decorView)!!
        while (!tapped.hasOnClickListeners()) tapped = tapped.parent as View
        tapped.performClick()
        val story = follow() as NewsDetailActivity

        // The story's own picture and its thumbnail, in the gallery's pager with a dot each.
        story.findViewById<View>(R.id.iv_and_news_image_container).performClick()
        val gallery = follow()
        assertEquals(listOf("news-2", "news-1").map { "${Urls.BASE_URL}images/$it.png" },
            gallery.intent.getStringArrayListExtra("images_list"))
        val pager = gallery.findViewById<ViewPager2>(R.id.imageSlider)
        val dots = gallery.findViewById<TabLayout>(R.id.dotsIndicator)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(2, dots.tabCount)
        pager.currentItem = 1
        idle(5)
        assertEquals(1, dots.selectedTabPosition)
    }

    companion object {
        const val MONSOON = "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी"
    }
}
