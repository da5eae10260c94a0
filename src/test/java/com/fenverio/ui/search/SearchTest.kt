package com.fenverio.ui.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Search from the drawer's box and from SearchActivity's own field, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = NewsApiServer.stop()

    /** Starts the app, types [query] in the drawer's search box and returns what that starts. */
    private fun searchFromDrawer(query: String): Intent? {
        val main = StartApp.launch()
        StartApp.tap(main.findViewById(R.id.logoMenu))
        // The drawer slides in as its frames are drawn; this host draws none by itself.
        StartApp.frames(main.window.decorView, 1)
        main.findViewById<EditText>(R.id.etSearch).setText(query)
        StartApp.tap(main.findViewById(R.id.btnSearch))
        return shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().also { idle() }

    private fun retype(search: Activity, query: String): List<String> {
        search.findViewById<EditText>(R.id.tvSearch).apply { setText(query) }
            .onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        return listed(search)
    }

    private fun idle(tenths: Int = 30) = repeat(tenths) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** Each result row's texts, the row scrolled into view first (a row may fill the screen). */
    private fun rows(search: Activity): List<Pair<View, List<String>>> {
        val list = search.findViewById<RecyclerView>(R.id.rvSearch)
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            idle(1)
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row to StartApp.visibleTexts(row)
        }
    }

    private fun listed(search: Activity) = rows(search).flatMap { it.second }

    /** The last result row that shows [text], scrolled back into view. */
    private fun row(search: Activity, text: String): View {
        val list = search.findViewById<RecyclerView>(R.id.rvSearch)
        val at = rows(search).indexOfLast { text in it.second }
        list.scrollToPosition(at)
        idle(1)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun drawerSearchListsMatchingStoriesThatOpen() {
        val search = open(searchFromDrawer("budget")!!)

        val texts = listed(search)
        // The three stories whose title holds "budget", and no other.
        listOf("संसदमा बजेट पेस", "बजेटले कृषि क्षेत्रलाई प्राथमिकता", "बजेटको कार्यान्वयन चुनौती")
            .forEach { assertTrue("$it not in $texts", it in texts) }
        assertTrue(texts.toString(), "सेयर बजार उकालो लाग्यो" !in texts)

        StartApp.tap(StartApp.findText(row(search, "संसदमा बजेट पेस"), "संसदमा बजेट पेस")!!)
        val story = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, story.component!!.className)
    }

    @Test
    fun ownFieldListsWritersThatOpen() {
        StartApp.launch()
        val search = open(Intent(app, SearchActivity::class.java).putExtra("isSearch", "budget"))

        assertTrue(retype(search, "Sita").contains("सीता शर्मा"))
        StartApp.tap(StartApp.findText(row(search, "सीता शर्मा"), "सीता शर्मा")!!)
        val writer = shadowOf(app).nextStartedActivity
        assertEquals(LekhakDetailActivity::class.java.name, writer.component!!.className)
        assertEquals("1", writer.getStringExtra("authorId"))
    }

    /** The writers tab's search box sends its words with the "oped" category. */
    @Test
    fun categoryNarrowsTheStories() {
        StartApp.launch()
        val search = open(Intent(app, SearchActivity::class.java)
            .putExtra("isSearch", "budget").putExtra("searchCategory", "oped"))

        val texts = listed(search)
        assertTrue(texts.toString(), "बजेटको कार्यान्वयन चुनौती" in texts)
        assertTrue(texts.toString(), "संसदमा बजेट पेस" !in texts)
    }

    @Test
    fun emptyAndUnmatchedQueries() {
        // The drawer sends no empty query.
        assertNull(searchFromDrawer(""))
        assertEquals("Empty search not available", ShadowToast.getTextOfLatestToast())

        val search = open(Intent(app, SearchActivity::class.java).putExtra("isSearch", "budget"))
        // The screen's own field sends it, and shows the server's refusal.
        assertTrue(retype(search, "  ").contains("title is required"))
        assertTrue(retype(search, "zzzz").contains("Search news not available"))
    }

    /** The result rows have no audio control: a result's story plays from its page, and the results' sticky player shows it. */
    @Test
    fun resultStoryAudioShowsInTheResultsStickyPlayer() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE)
        val search = open(searchFromDrawer("relief")!!)
        val player = search.findViewById<View>(R.id.stickyPlayerInclude)
        assertTrue(StartApp.visibleTexts(player).isEmpty())

        val story = NewsDetailTest.open(search, "बाढी प्रभावितलाई राहत वितरण")
        StartApp.tap(story.findViewById(R.id.music_icon_play_container), 5)
        assertTrue(StartApp.visibleTexts(player).toString(), "बाढी प्रभावितलाई राहत वितरण" in StartApp.visibleTexts(player))
        // The shared service was handed the story's audio.
        assertTrue((story as NewsDetailActivity).radioPlayerService!!.audioFileToPlay.value!!.audioUrl.contains("/media/"))
    }
}
