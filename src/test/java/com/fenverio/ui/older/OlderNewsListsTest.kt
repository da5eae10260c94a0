/*
 * Runs the older list screens in Robolectric against the stub news server, which is started before
 * each test and stopped after it. Each test builds an activity from an explicit intent with string
 * extras, waits until its rows are laid out, then taps views. It checks either the launch that the
 * shadow application recorded or the server's state, which it reads through the app's data
 * component and blocks on with `await`. Tests that follow, unfollow or bookmark call `logIn`
 * first, because those requests act on a logged-in user on the same server.
 */
package com.fenverio.ui.older

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.UserModel
import com.fenverio.ui.older.OlderNewsDetailTest.Companion.await
import com.fenverio.ui.older.OlderNewsDetailTest.Companion.logIn
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.categoryFollow.CategoryFollowActivity
import com.fenverio.ui.categoryFollow.CategoryFollowedActivity
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.opinion.OpinionActivity
import com.fenverio.ui.opinion.writer.FollowedAuthorActivity
import com.fenverio.ui.opinion.writer.WriterActivity
import com.fenverio.ui.tag.TagActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older list screens (tag, category, author, writers, category follows), started as the system starts them. */
@RunWith(RobolectricTestRunner::class)
class OlderNewsListsTest {
    /**
     * A getter, so every use reads the current test's application rather than one captured when
     * the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The app's own data layer talks to the same server the screen uses, so tests can compare what
     * the screen shows with what the server holds.
     */
    private val data get() = MasterApplication.component(app).data()

    @Before
    fun startServer() {
        // The server has to be up before any activity is built, because `setup()` sends the
        // screen's first requests.
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()


    /**
     * Each extra is put as a string extra, and `setup()` runs the lifecycle up to resumed, so the
     * returned screen has already asked for its data.
     */
    private fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Waits until the first row is attached and on screen, then idles one more round so the rows
     * are bound before callers tap them.
     */
    private fun rows(screen: Activity, list: Int): RecyclerView {
        val view = screen.findViewById<RecyclerView>(list)
        StartApp.until { view.childCount > 0 && StartApp.onScreen(view.getChildAt(0)) }
        StartApp.idle(1)
        return view
    }

    /** The views with the id that show on screen. */
    private fun shown(root: View, id: Int) = StartApp.views(root, id).filter { StartApp.onScreen(it) }

    /** Every text the list shows from its top to its end, scrolled through as a reader does, each once in order. */
    private fun readThrough(list: RecyclerView): List<String> {
        // Collects texts in the order they are first seen, and a text already seen is not added
        // again. The list moves half a height per step, so consecutive windows overlap and no row
        // is skipped. `more` is read before the scroll, so the texts shown after the final scroll
        // are still collected on the next pass.
        list.scrollToPosition(0)
        StartApp.idle(1)
        val texts = mutableListOf<String>()
        do {
            StartApp.visibleTexts(list).filter { it !in texts }.forEach { texts += it }
            val more = list.canScrollVertically(1)
            list.scrollBy(0, list.height / 2)
            StartApp.idle(1)
        } while (more)
        return texts
    }

    /**
     * `nextStartedActivity` removes the launch it returns, so each call takes the next launch in
     * tap order.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun tagNewsRowsOpenTheirStoryAndAuthor() {
        val screen = start(TagActivity::class.java, "_TAG_ID" to "14", "_CATEGORY" to "मनसुन")
        val list = rows(screen, R.id.rvCategory)
        // Page 1 of the same tag tells the test which title is in the first row.
        val first = data.getTagData("14", 1).await().newslist!![0]
        // The tap matches the trimmed title, while the story intent below is compared with the
        // untrimmed one.
        StartApp.tapText(list, first.title!!.trim())
        val story = started()
        assertEquals(NewDetailsActivity::class.java.name, story.component!!.className)
        assertEquals(first.title, story.getParcelableExtra<com.fenverio.data.model.News>("_news_detail_model")!!.title)
        // This is a second launch, so the next `started()` returns it, not the story.
        StartApp.tap(shown(list, R.id.tv_it_news_author).first())
        assertEquals(AuthorDetailActivity::class.java.name, started().component!!.className)
        // The screen's title is the tag's.
        assertTrue(StartApp.findText(screen.window.decorView, "मनसुन") != null)
    }

    /** Scrolled to its end, each list adds the server's next page after the first; at the last page it asks no more. */
    @Test
    fun tagAndCategoryNewsPageToTheEnd() {
        fun pagesToTheEnd(screen: Activity, pages: List<com.fenverio.data.model.CategoryModel>) {
            // Checks the server data first: every page but the last has a non-empty `next`, and
            // the last has an empty one, so the pages fetched here are all that exist.
            assertTrue(pages.dropLast(1).all { it.next != "" } && pages.last().next == "")
            val stories = pages.flatMap { it.newslist.orEmpty() }
            val list = screen.findViewById<RecyclerView>(R.id.rvCategory)
            // Waits until exactly the first page is listed, before any scroll can ask for more.
            StartApp.until { list.adapter!!.itemCount == pages[0].newslist!!.size && list.childCount > 0 }
            for (page in 2..pages.size) {
                // The expected count after loading page `page` is the sum of the sizes so far; for
                // example, pages of 10 and 10 give 20 after the first scroll to the end.
                val shown = pages.take(page).sumOf { it.newslist!!.size }
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                StartApp.until { list.adapter!!.itemCount == shown }
                StartApp.idle(1)
                val lm = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                // A first visible position above 0 shows that appending the page did not throw the
                // list back to its top.
                assertTrue("the list stays at its end: ${lm.findFirstVisibleItemPosition()}", lm.findFirstVisibleItemPosition() > 0)
            }
            // After the last page, the count stays at the total of all pages.
            assertEquals(stories.size, list.adapter!!.itemCount)
            val texts = readThrough(list)
            // `-1` would mean a title never shown, and ascending indexes mean the titles appear in
            // the server's order.
            val at = stories.map { texts.indexOf(it.title) }
            assertTrue("$at in $texts", -1 !in at && at == at.sorted())
        }
        pagesToTheEnd(start(TagActivity::class.java, "_TAG_ID" to "16", "_CATEGORY" to "स्वास्थ्य"),
            (1..2).map { data.getTagData("16", it).await() })
        pagesToTheEnd(start(CategoryActivity::class.java, "_SLUG" to "news", "_CATEGORY" to "समाचार"),
            (1..2).map { data.getCategoryData("news", it).await() })
    }

    @Test
    fun categoryFollowUnfollowAndBookmark() {
        logIn()
        val screen = start(CategoryActivity::class.java, "_SLUG" to "news", "_CATEGORY" to "समाचार")
        val list = rows(screen, R.id.rvCategory)
        assertTrue(list.adapter!!.itemCount >= 6)
        val bar = screen.findViewById<View>(R.id.toolbarCat)
        assertTrue(StartApp.findText(bar, "समाचार") != null)
        // Following the `news` category is expected to add the category with id "1" to the user's
        // followed list on the server, and tapping Following removes it again.
        StartApp.tap(bar.findViewById(R.id.tvFollow))
        StartApp.until { StartApp.onScreen(bar.findViewById(R.id.tvFollowing)) }
        assertTrue(data.getUserCatListFollowed().await().followedcategories.any { it.id == "1" })
        StartApp.tap(bar.findViewById(R.id.tvFollowing))
        StartApp.until { StartApp.onScreen(bar.findViewById(R.id.tvFollow)) }
        assertTrue(data.getUserCatListFollowed().await().followedcategories.none { it.id == "1" })

        // Bookmarks the first row on screen; the server's saved list must then become non-empty.
        StartApp.tap(shown(list, R.id.bookmark).first())
        StartApp.until { data.getSavedData().await().newslist.orEmpty().isNotEmpty() }
    }

    @Test
    fun authorProfileArticlesFollowAndUnfollow() {
        logIn()
        val screen = start(AuthorDetailActivity::class.java, "_AUTHOR_ID" to "3")
        val root = screen.window.decorView
        // The profile has loaded once the author's name appears in the name view itself, not
        // merely anywhere on screen.
        StartApp.until { StartApp.findText(root, "माया गुरुङ")?.id == R.id.tvAuthorName }
        val articles = screen.findViewById<RecyclerView>(R.id.ervAuthorProfile)
        assertTrue(articles.adapter!!.itemCount > 0 && StartApp.onScreen(articles.getChildAt(0)))
        StartApp.tap(screen.findViewById(R.id.tvFollow))
        StartApp.until { StartApp.onScreen(screen.findViewById(R.id.tvFollowing)) }
        // The server's `is_followed` goes to 1 after the follow and to 0 after the unfollow.
        assertEquals(1, data.getAuthorDetailData("3").await().is_followed)
        StartApp.tap(screen.findViewById(R.id.tvFollowing))
        StartApp.until { StartApp.onScreen(screen.findViewById(R.id.tvFollow)) }
        assertEquals(0, data.getAuthorDetailData("3").await().is_followed)
    }

    @Test
    fun writersFollowAndUnfollow() {
        logIn()
        val writers = start(WriterActivity::class.java)
        val list = rows(writers, R.id.rvCategory)
        StartApp.tap(shown(list, R.id.tvFollowForYou).first())
        // The follow is observed on the server, where `explore_authors` reaches 3 entries; the
        // unfollow then brings it to 4.
        StartApp.until { data.getFeedData().await().explore_authors!!.size == 3 }
        StartApp.tap(shown(list, R.id.tvFollowingForYou).first())
        StartApp.until { data.getFeedData().await().explore_authors!!.size == 4 }
    }

    @Test
    fun opinionTabs() {
        val screen = start(OpinionActivity::class.java)
        // Three idle rounds give the tabs time to lay out before their texts are read.
        StartApp.idle(3)
        val tabs = StartApp.visibleTexts(screen.window.decorView)
        assertTrue(tabs.toString(), tabs.size > 3 && "Opinion" in tabs)
    }

    @Test
    fun categoriesToFollowAndFollowed() {
        logIn()
        val all = start(CategoryFollowActivity::class.java)
        val list = rows(all, R.id.rvCategory)
        StartApp.tap(shown(list, R.id.tvFollowForYou).first())
        // The server's followed categories grow to 2 after the follow on the full list, and drop
        // to 1 after the unfollow on the followed screen.
        StartApp.until { data.getUserCatListFollowed().await().followedcategories.size == 2 }
        val followed = start(CategoryFollowedActivity::class.java)
        val rows = rows(followed, R.id.rvCategory)
        StartApp.tap(shown(rows, R.id.tvFollowingForYou).first())
        StartApp.until { data.getUserCatListFollowed().await().followedcategories.size == 1 }
    }

    @Test
    fun followedWritersChangeWithAFollowAndUnfollow() {
        logIn()
        // Each call builds a new screen, so the count reflects what the server returns, not the
        // rows of a screen already open.
        fun following() = shown(rows(start(FollowedAuthorActivity::class.java), R.id.rvCategory), R.id.tvFollowingForYou).size
        assertEquals(1, following())
        val list = rows(start(FollowedAuthorActivity::class.java), R.id.rvCategory)
        StartApp.tap(shown(list, R.id.tvFollowForYou).first())
        // The taps are made on this screen, so its own rows must update without a reload.
        StartApp.until { shown(list, R.id.tvFollowingForYou).size == 2 }
        assertEquals(2, following())
        StartApp.tap(shown(list, R.id.tvFollowingForYou).first())
        StartApp.until { shown(list, R.id.tvFollowingForYou).size == 1 }
        assertEquals(1, following())
    }
}
