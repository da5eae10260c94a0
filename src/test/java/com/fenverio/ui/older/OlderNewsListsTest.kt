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
    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = MasterApplication.component(app).data()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()


    private fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun rows(screen: Activity, list: Int): RecyclerView {
        val view = screen.findViewById<RecyclerView>(list)
        stretch(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        StartApp.until { view.childCount > 0 && true }
        return view
    }

    companion object {
        /** Gives a screen part a tall fixed height, so that its whole list below the other views is laid out. */
        fun stretch(root: View) {
            root.layoutParams = root.layoutParams.apply { height = 20000 }
            StartApp.idle(1)
        }
    }

    private fun shown(root: View, id: Int) = StartApp.views(root, id).filter { it.isShown }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun tagNewsRowsOpenTheirStoryAndAuthor() {
        val screen = start(TagActivity::class.java, "_TAG_ID" to "14", "_CATEGORY" to "मनसुन")
        val list = rows(screen, R.id.rvCategory)
        list.getChildAt(0).performClick()
        assertEquals(NewDetailsActivity::class.java.name, started().component!!.className)
        shown(list, R.id.tv_it_news_author).first().performClick()
        assertEquals(AuthorDetailActivity::class.java.name, started().component!!.className)
    }

    /** Scrolled to its end, each list adds the server's next page after the first; at the last page it asks no more. */
    @Test
    fun tagAndCategoryNewsPageToTheEnd() {
        fun pagesToTheEnd(screen: Activity, pages: List<com.fenverio.data.model.CategoryModel>) {
            assertTrue(pages.dropLast(1).all { it.next != "" } && pages.last().next == "")
            val stories = pages.flatMap { it.newslist.orEmpty() }
            val list = screen.findViewById<RecyclerView>(R.id.rvCategory)
            StartApp.until { list.adapter!!.itemCount == pages[0].newslist!!.size && list.childCount > 0 }
            for (page in 2..pages.size) {
                val shown = pages.take(page).sumOf { it.newslist!!.size }
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                StartApp.until { list.adapter!!.itemCount == shown }
                StartApp.idle(1)
                val lm = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                assertTrue("the list stays at its end: ${lm.findFirstVisibleItemPosition()}", lm.findFirstVisibleItemPosition() > 0)
            }
            stretch(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            StartApp.idle(2)
            assertEquals(stories.size, list.adapter!!.itemCount)
            val texts = StartApp.visibleTexts(list)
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
        bar.findViewById<View>(R.id.tvFollow).performClick()
        StartApp.until { bar.findViewById<View>(R.id.tvFollowing).isShown }
        assertTrue(data.getUserCatListFollowed().await().followedcategories.any { it.id == "1" })
        bar.findViewById<View>(R.id.tvFollowing).performClick()
        StartApp.until { bar.findViewById<View>(R.id.tvFollow).isShown }
        assertTrue(data.getUserCatListFollowed().await().followedcategories.none { it.id == "1" })

        shown(list, R.id.bookmark).first().performClick()
        StartApp.until { data.getSavedData().await().newslist.orEmpty().isNotEmpty() }
    }

    @Test
    fun authorProfileArticlesFollowAndUnfollow() {
        logIn()
        val screen = start(AuthorDetailActivity::class.java, "_AUTHOR_ID" to "3")
        StartApp.until { screen.findViewById<TextView>(R.id.tvAuthorName).text.isNotEmpty() }
        assertEquals("माया गुरुङ", screen.findViewById<TextView>(R.id.tvAuthorName).text.toString())
        assertTrue(screen.findViewById<RecyclerView>(R.id.ervAuthorProfile).adapter!!.itemCount > 0)
        screen.findViewById<View>(R.id.tvFollow).performClick()
        StartApp.until { screen.findViewById<View>(R.id.tvFollowing).isShown }
        assertEquals(1, data.getAuthorDetailData("3").await().is_followed)
        screen.findViewById<View>(R.id.tvFollowing).performClick()
        StartApp.until { screen.findViewById<View>(R.id.tvFollow).isShown }
        assertEquals(0, data.getAuthorDetailData("3").await().is_followed)
    }

    @Test
    fun writersFollowAndUnfollow() {
        logIn()
        val writers = start(WriterActivity::class.java)
        val list = rows(writers, R.id.rvCategory)
        shown(list, R.id.tvFollowForYou).first().performClick()
        StartApp.until { data.getFeedData().await().explore_authors!!.size == 3 }
        shown(list, R.id.tvFollowingForYou).first().performClick()
        StartApp.until { data.getFeedData().await().explore_authors!!.size == 4 }
    }

    @Test
    fun opinionTabs() {
        val screen = start(OpinionActivity::class.java)
        StartApp.idle(3)
        val tabs = StartApp.visibleTexts(screen.window.decorView)
        assertTrue(tabs.toString(), tabs.size > 3)
    }

    @Test
    fun categoriesToFollowAndFollowed() {
        logIn()
        val all = start(CategoryFollowActivity::class.java)
        val list = rows(all, R.id.rvCategory)
        shown(list, R.id.tvFollowForYou).first().performClick()
        StartApp.until { data.getUserCatListFollowed().await().followedcategories.size == 2 }
        val followed = start(CategoryFollowedActivity::class.java)
        val rows = rows(followed, R.id.rvCategory)
        shown(rows, R.id.tvFollowingForYou).first().performClick()
        StartApp.until { data.getUserCatListFollowed().await().followedcategories.size == 1 }
    }

    @Test
    fun followedWritersChangeWithAFollowAndUnfollow() {
        logIn()
        fun following() = shown(rows(start(FollowedAuthorActivity::class.java), R.id.rvCategory), R.id.tvFollowingForYou).size
        assertEquals(1, following())
        val list = rows(start(FollowedAuthorActivity::class.java), R.id.rvCategory)
        shown(list, R.id.tvFollowForYou).first().performClick()
        StartApp.until { shown(list, R.id.tvFollowingForYou).size == 2 }
        assertEquals(2, following())
        shown(list, R.id.tvFollowingForYou).first().performClick()
        StartApp.until { shown(list, R.id.tvFollowingForYou).size == 1 }
        assertEquals(1, following())
    }
}
