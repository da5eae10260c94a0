/*
 * Opens CategoryNewsActivity through a launch that carries notification data (an action and its
 * target), then checks its list against the "newslist" titles the category and tag endpoints
 * return. The tests cover a category's first page, a tag's list, opinion rows and where they lead,
 * the error row for an unknown category, and paging that stops after the last page.
 */
package com.fenverio.ui.category

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.home.binder.OpedNewsBindingModel
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.airbnb.epoxy.EpoxyControllerAdapter
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** Category and tag lists opened from a notification tap, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CategoryNewsStartTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun open(action: String, target: String) =
        StartApp.launch(mapOf("Title" to "t", "action" to action, "action_url" to target)) as CategoryNewsActivity

    /**
     * Reads the endpoint directly on the test thread; a missing "newslist" throws.
     */
    private fun titles(path: String) = JsonParser.parseString(URL(Urls.BASE_URL + path).readText()).asJsonObject
        .getAsJsonArray("newslist").map { it.asJsonObject.get("title").asString }

    @Test
    fun categoryNotificationShowsTheFirstPage() {
        val texts = StartApp.visibleTexts(open("category_news", "sports").window.decorView)
        assertTrue(texts.toString(), titles("category/sports").first() in texts)
    }

    @Test
    fun tagNotificationShowsTheTagsNews() {
        val texts = StartApp.visibleTexts(open("tag_news", "15").window.decorView)
        assertTrue(texts.toString(), titles("tag/15").first() in texts)
    }

    @Test
    fun opinionCategoryShowsOpinionRowsThatOpenTheOpinionScreen() {
        val activity = open("category_news", "opinion")
        val list = activity.findViewById<RecyclerView>(R.id.erView)
        val models = (list.adapter as EpoxyControllerAdapter).copyOfModels
        // Each opinion story should become exactly one OpedNewsBindingModel.
        assertEquals(titles("category/opinion").size, models.count { it is OpedNewsBindingModel })
        StartApp.tapText(activity.window.decorView, titles("category/opinion").first())
        assertEquals(NewsDetailOpinionActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownCategoryShowsTheErrorWithItsRetry() {
        val activity = open("category_news", "no-such-category")
        val texts = StartApp.visibleTexts(activity.window.decorView)
        // An unknown category should show both the error text and its Retry button.
        assertTrue(texts.toString(), "Server Error" in texts && "Retry" in texts)
    }

    /** "news" holds two pages: scrolling to the end loads the second one after the first, then stops. */
    @Test
    fun scrollingLoadsTheNextPagesUntilTheLast() {
        val activity = open("category_news", "news")
        val list = activity.findViewById<RecyclerView>(R.id.erView)
        val all = titles("category/news") + titles("category/news?page=2")
        // Three scrolls, each followed by about 3 s of looper and wall time; the third gives a
        // stray request for a third page time to show up.
        repeat(3) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        }
        // The margin row, then every story once; the list ends on the second page's last story.
        assertEquals(all.size + 1, list.adapter!!.itemCount)
        assertTrue(all.last() in StartApp.visibleTexts(list))
    }
}
