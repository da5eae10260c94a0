/*
 * Hosts the NewsReelsActivity fragment in a bare AppCompatActivity and checks three things: its
 * pager loads stories page by page from the stub server, it shows none when the server is down,
 * and Read all opens the story. It also lists cartoons and opens one full screen. The server is
 * started in @Before and stopped in @After. The no-server test stops it before calling shorts(),
 * so the first request already fails.
 */
package com.fenverio.ui.newsReels

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.News
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.cartoon.CartoonActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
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
import org.robolectric.shadows.ShadowDialog

/** The shorts pager (NewsReelsActivity, a fragment, in a plain activity) and the cartoon list. */
@RunWith(RobolectricTestRunner::class)
class ShortsAndCartoonsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun shorts(): ViewPager2 {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its view, pager included, exists when
        // findViewById runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NewsReelsActivity()).commitNow()
        return host.findViewById(R.id.viewPager)
    }

    @Test
    fun shortsLoadPageByPageAndReadAllOpensTheStory() {
        val pager = shorts()
        StartApp.until { pager.adapter!!.itemCount == 10 }
        // Each eighth short asks for the next page, until the server has no more (33 stories).
        for ((position, count) in listOf(8 to 20, 16 to 30, 24 to 33)) {
            // Pages hold ten stories: the count goes 10, 20, 30, then 33 when the last page brings
            // only 3.
            pager.currentItem = position
            StartApp.until { pager.adapter!!.itemCount == count }
        }
        // At the last short no further page arrives; the count is still 33 after two seconds.
        pager.currentItem = 32
        StartApp.idle(2)
        assertEquals(33, pager.adapter!!.itemCount)

        // ViewPager2's first child is its inner RecyclerView, and the holder at 32 exists because
        // that page is current.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(32)!!.itemView
        val title = page.findViewById<TextView>(R.id.tv_and_news_title).text
        StartApp.tap(page.findViewById(R.id.readAll))
        val story = shadowOf(app).nextStartedActivity
        assertEquals(NewDetailsActivity::class.java.name, story.component!!.className)
        // The started intent carries the tapped short as a News parcel whose title must match the
        // page's title.
        assertEquals(title, story.getParcelableExtra<News>("_news_detail_model")!!.title)
    }

    @Test
    fun withoutTheServerNoShortsAreShown() {
        NewsApiServer.stop()
        val pager = shorts()
        StartApp.idle(2)
        // With the server stopped, the adapter stays empty.
        assertEquals(0, pager.adapter!!.itemCount)
    }

    @Test
    fun cartoonsListAndOpenFullScreen() {
        val cartoons = Robolectric.buildActivity(CartoonActivity::class.java).setup().get()
        val list = cartoons.findViewById<RecyclerView>(R.id.rvCategory)
        StartApp.until { (list.adapter?.itemCount ?: 0) >= 3 }
        val root = cartoons.window.decorView
        // Scrolls to each title in turn, so both cartoons must be in the list before the test goes
        // back to the top.
        listOf("बजेटको भारी झोला", "मनसुनको मार").forEach { StartApp.scrollTo(root, it) }
        list.scrollToPosition(0)
        StartApp.idle(1)
        // Taps the first cartoon image that is on screen.
        StartApp.tap(StartApp.views(root, R.id.ivCartoon).first { StartApp.onScreen(it) })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The full-screen picture is sized from the screen: the window's width, half its height.
        val full = cartoons.findViewById<View>(R.id.layoutFull)
        // Width and height of every on-screen image inside the dialog.
        val shown = images(dialog.window!!.decorView).filter { StartApp.onScreen(it) }.map { listOf(it.width, it.height) }
        assertTrue(full.width > 0 && full.height > 0)
        // The expected pair is layoutFull's width and half its height; for example, a 1080 × 1920
        // layout expects a 1080 × 960 image.
        assertTrue("$shown", listOf(full.width, full.height / 2) in shown)
        // Its close leaves the picture.
        StartApp.tap(dialog.findViewById(R.id.posterOverlayDeleteButton))
        StartApp.until { !dialog.isShowing }
    }

    /**
     * Collects every ImageView under the view, itself included, depth first; other leaf views add
     * nothing.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }
}
