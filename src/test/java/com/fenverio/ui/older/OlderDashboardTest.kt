/*
 * Robolectric tests of the older home feed, hosted in a bare AppCompatActivity and filled from the
 * NewsApiServer, whose port is kept so a test can stop the server and start it again. host() adds
 * the fragment, pulls to refresh, and waits until a video model is in the Epoxy list as a sign the
 * feed is built. reach() scrolls the list until a wanted view shows whole, and started() pops the
 * latest started intent. Each test checks what the screen shows or opens against what the data
 * layer fetches from the same server, so a tap's effect on the server is what gets asserted.
 */
package com.fenverio.ui.older

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.cartoon.CartoonActivity
import com.fenverio.ui.dashboard.DashboardFragment
import com.fenverio.ui.dashboard.binders.OpinionItemBindingModel
import com.fenverio.ui.dashboard.binders.VideoBindingModel
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.older.OlderNewsDetailTest.Companion.await
import com.fenverio.ui.older.OlderNewsDetailTest.Companion.logIn
import com.fenverio.ui.opinion.OpinionActivity
import com.fenverio.ui.poll.PollActivity
import com.fenverio.ui.poll.binding.PollUpdateBindingModel
import com.fenverio.ui.tag.TagActivity
import com.fenverio.ui.video.VideoActivity
import com.fenverio.utils.convertJsonArrayStringToList
import com.google.android.material.tabs.TabLayout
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

/** The older home feed (DashboardFragment), in a plain activity: no built activity hosts it. */
@RunWith(RobolectricTestRunner::class)
class OlderDashboardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The app component's data layer, used to read back from the server what the taps changed.
     */
    private val data get() = MasterApplication.component(app).data()
    /**
     * Holds the port from server(), so the error test can start the server again on the same port.
     */
    private var port = 0

    @Before
    fun startServer() {
        port = StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    /** The feed with no home model handed in, filled from the server by its pull to refresh. */
    private fun host(): View {
        // The theme is set on the created activity before it starts; visible() attaches the window
        // so views are measured and laid out.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().also { it.get().setTheme(R.style.AppTheme) }
            .start().resume().visible().get()
        // No home model is passed, so the feed stays empty until the refresh below loads it.
        val fragment = DashboardFragment.newInstance("", null)
        // commitNow makes the fragment's view exist at once, so requireView() can follow straight
        // away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        refresh(fragment.requireView())
        // A VideoBindingModel is the sign that the server's home data has been turned into models.
        StartApp.until { models(fragment.requireView()).any { it is VideoBindingModel } }
        StartApp.idle(1)
        return fragment.requireView()
    }

    /** Pulls the feed down from its top as a finger does: its SwipeRefreshLayout starts the feed's refresh. */
    private fun refresh(root: View) {
        val feed = root.findViewById<RecyclerView>(R.id.ervDashboard)
        // The list is put back at its top first, because a pull only starts a refresh there.
        feed.scrollToPosition(0)
        StartApp.idle(1)
        StartApp.pull(feed)
        StartApp.idle(1)
    }

    /**
     * copyOfModels is a snapshot, so each call re-reads the controller's current models.
     */
    private fun models(root: View) = (root.findViewById<RecyclerView>(R.id.ervDashboard).adapter as EpoxyControllerAdapter).copyOfModels

    private fun shown(root: View, id: Int) = StartApp.views(root, id).filter { StartApp.whole(it) }

    /**
     * A view with the id (that [which] accepts) that shows whole: on screen now, or else the feed
     * scrolled from its top, a third of a screen at a time, until one shows.
     */
    private fun reach(root: View, id: Int, which: (View) -> Boolean = { true }): View {
        // Returns at once when a matching view already shows, without scrolling.
        shown(root, id).firstOrNull(which)?.let { return it }
        val list = root.findViewById<RecyclerView>(R.id.ervDashboard)
        list.scrollToPosition(0)
        StartApp.idle(1)
        // Sixty steps of a third of the list's height cover about twenty screens before giving up.
        repeat(60) {
            shown(root, id).firstOrNull(which)?.let { return it }
            list.scrollBy(0, list.height / 3)
            StartApp.idle(1)
        }
        // The failure message names the id by its resource entry name.
        throw AssertionError("${root.resources.getResourceEntryName(id)} never shows")
    }

    /**
     * Each call removes the intent it returns, so every tap is matched with the start it caused.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun sectionsFromTheServerAndEachSeeAllOpensItsScreen() {
        val root = host()
        // The same home data is fetched directly to compare sections, slugs and tags against the
        // screen.
        val home = data.getHomeData().await()
        assertTrue(models(root).any { it is OpinionItemBindingModel })

        // Scrolled through from its top, each section's heading shows, and each see-all opens its screen.
        val list = root.findViewById<RecyclerView>(R.id.ervDashboard)
        val headings = mutableListOf<String>()
        val opened = mutableListOf<Intent>()
        var more = true
        // canScrollVertically is read before each scroll, so the pass that begins at the bottom is
        // the last one. Headings are deduplicated because a third-screen step shows many rows
        // twice.
        while (more) {
            for (seeAll in shown(root, R.id.tvCatSeeMore)) {
                // Each see-all shares its parent with the section heading, which names the
                // section.
                val heading = (seeAll.parent as View).findViewById<TextView>(R.id.tv_ih_heading).text.toString()
                if (heading in headings) continue
                headings += heading
                StartApp.tap(seeAll)
                opened += started()
            }
            more = list.canScrollVertically(1)
            list.scrollBy(0, list.height / 3)
            StartApp.idle(1)
        }
        // Every section except the video one must appear as a heading; video has its own see-all,
        // tapped below.
        home.catnews!!.filter { it.layout != "video" }.forEach { assertTrue("${it.title} in $headings", it.title in headings) }
        val screens = opened.map { it.component!!.className }.toSet()
        assertEquals(setOf(CategoryActivity::class.java.name, OpinionActivity::class.java.name, PollActivity::class.java.name,
            CartoonActivity::class.java.name), screens)
        // The first section with the default layout stands for a category, and its slug and title
        // must reach CategoryActivity as extras.
        val politics = home.catnews!!.first { it.layout == "default" }
        assertTrue(opened.any { it.getStringExtra("_SLUG") == politics.slug && it.getStringExtra("_CATEGORY") == politics.title })
        StartApp.tap(reach(root, R.id.tvVideoSeeMore))
        assertEquals(VideoActivity::class.java.name, started().component!!.className)

        // The second tab must open TagActivity with the second tag's id from the home data.
        StartApp.tap((reach(root, R.id.tabLayoutTag) as TabLayout).getTabAt(1)!!.view)
        val tag = started()
        assertEquals(TagActivity::class.java.name, tag.component!!.className)
        assertEquals(home.tags!![1].tag_id, tag.getStringExtra("_TAG_ID"))
    }

    @Test
    fun bookmarkFollowPollVoteImagePreviewAndShare() {
        logIn()
        val root = host()
        // Only bookmark icons whose row also holds a news title are accepted, and the row is that
        // icon's parent.
        val row = reach(root, R.id.bookmark) { (it.parent as View).findViewById<View>(R.id.tv_fmt_news_title) != null }.parent as View
        val title = row.findViewById<TextView>(R.id.tv_fmt_news_title).text.toString().trim()
        StartApp.tap(row.findViewById(R.id.bookmark))
        // The saved icon shows once the server has accepted the bookmark.
        StartApp.until { StartApp.onScreen(row.findViewById(R.id.bookmarkSaved)) }
        assertTrue(data.getSavedData().await().newslist!!.any { it.title == title })

        // The bookmark wait may have left this row's share icon partly off screen. The identity
        // check scrolls until that exact view shows whole.
        row.findViewById<View>(R.id.share).let { if (!StartApp.whole(it)) reach(root, R.id.share) { v -> v === it } }
        StartApp.tap(row.findViewById(R.id.share))
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, which must carry non-empty text.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())

        val follow = reach(root, R.id.tvFollow)
        val name = (follow.parent as View).findViewById<TextView>(R.id.tvOpdAurthorName).text.toString().trim()
        // The shown author name is matched, trimmed, to an opinion model to get that author's id
        // for the server check.
        val writer = models(root).filterIsInstance<OpinionItemBindingModel>().first { it.news.authors!![0].name!!.trim() == name }.news.authors!![0].id!!
        StartApp.tap(follow)
        // The follow button hides once the follow is accepted.
        StartApp.until { !follow.isShown }
        assertEquals(1, data.getAuthorDetailData(writer).await().is_followed)

        // The active poll's right_answer is parsed as a JSON array into a list, and its third
        // entry is compared as a number. For example, 7 before the vote should become 8 after it.
        val before = convertJsonArrayStringToList(data.getPollData("android", "").await().activePoll!!.right_answer)
        // Only an answer group with a third option showing whole is accepted, since that option is
        // tapped next.
        val answers = reach(root, R.id.rgPollAnswer) { (it as RadioGroup).childCount > 2 && StartApp.whole(it.getChildAt(2)) } as RadioGroup
        StartApp.tap(answers.getChildAt(2))
        StartApp.tap(reach(root, R.id.btnSubmitPoll))
        StartApp.until { models(root).any { it is PollUpdateBindingModel } }
        val after = convertJsonArrayStringToList(data.getPollData("android", "").await().activePoll!!.right_answer)
        assertEquals(before[2].toInt() + 1, after[2].toInt())
        // The cached answer index is 2, the third option tapped.
        assertEquals(2, data.getCachePollAnswerIndex())

        StartApp.tap(reach(root, R.id.ivCartoon))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loggedOutBookmarkAsksToLogIn() {
        val root = host()
        StartApp.tap(reach(root, R.id.bookmark))
        // The dialog's positive button leads to the login screen.
        StartApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun serverErrorShownAndRetriedByRefresh() {
        val root = host()
        // Stopped only after host() has loaded once, so the error replaces a filled feed.
        NewsApiServer.stop()
        refresh(root)
        // The error model is matched by simple class name and must be the only model in the list.
        StartApp.until { models(root).singleOrNull()?.javaClass?.simpleName == "BaseErrorStateBindingModel" }
        // Started again on the same port the feed already used, so the next pull reaches it.
        NewsApiServer.start(port)
        refresh(root)
        StartApp.until { models(root).any { it is VideoBindingModel } }
    }
}
