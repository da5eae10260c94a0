package com.fenverio.ui.older

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.News
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.cartoon.CartoonActivity
import com.fenverio.ui.dashboard.DashboardFragment
import com.fenverio.ui.dashboard.binders.HeadingBindingModel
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
import com.fenverio.ui.webview.WebViewActivity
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
import org.robolectric.util.ReflectionHelpers

/** The older home feed (DashboardFragment), in a plain activity: no built activity hosts it. */
@RunWith(RobolectricTestRunner::class)
class OlderDashboardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = MasterApplication.component(app).data()
    private var port = 0

    @Before
    fun startServer() {
        port = StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    /** The feed with no home model handed in, filled from the server by its pull to refresh. */
    private fun host(): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().also { it.get().setTheme(R.style.AppTheme) }
            .start().resume().visible().get()
        val fragment = DashboardFragment.newInstance("", null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        OlderNewsListsTest.stretch(fragment.requireView())
        refresh(fragment.requireView())
        StartApp.until { models(fragment.requireView()).any { it is VideoBindingModel } }
        StartApp.idle(1)
        return fragment.requireView()
    }

    private fun refresh(root: View) =
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(root.findViewById(R.id.srlDashBoard), "mListener").onRefresh()

    private fun models(root: View) = (root.findViewById<RecyclerView>(R.id.ervDashboard).adapter as EpoxyControllerAdapter).copyOfModels

    private fun shown(root: View, id: Int) = StartApp.views(root, id).filter { it.isShown }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun sectionsFromTheServerAndEachSeeAllOpensItsScreen() {
        val root = host()
        val home = data.getHomeData().await()
        val headings = shown(root, R.id.tv_ih_heading).map { (it as TextView).text.toString() }
        home.catnews!!.filter { it.layout != "video" }.forEach { assertTrue(it.title, it.title in headings) }
        assertTrue(models(root).any { it is OpinionItemBindingModel })

        val opened = shown(root, R.id.tvCatSeeMore).map { it.performClick(); started() }
        val screens = opened.map { it.component!!.className }.toSet()
        assertEquals(setOf(CategoryActivity::class.java.name, OpinionActivity::class.java.name, PollActivity::class.java.name,
            CartoonActivity::class.java.name), screens)
        val politics = home.catnews!!.first { it.layout == "default" }
        assertTrue(opened.any { it.getStringExtra("_SLUG") == politics.slug && it.getStringExtra("_CATEGORY") == politics.title })
        shown(root, R.id.tvVideoSeeMore).single().performClick()
        assertEquals(VideoActivity::class.java.name, started().component!!.className)
        // No server section is a quiz; its see-all is the same heading's call with the quiz slug.
        (models(root).first { it is HeadingBindingModel } as HeadingBindingModel).listener.onNewsSeeAllClicked(News(), "quiz", "")
        assertEquals(WebViewActivity::class.java.name, started().component!!.className)

        (shown(root, R.id.tabLayoutTag).single() as TabLayout).getTabAt(1)!!.select()
        val tag = started()
        assertEquals(TagActivity::class.java.name, tag.component!!.className)
        assertEquals(home.tags!![1].tag_id, tag.getStringExtra("_TAG_ID"))
    }

    @Test
    fun bookmarkFollowPollVoteImagePreviewAndShare() {
        logIn()
        val root = host()
        val row = shown(root, R.id.tv_fmt_news_title).first().parent as View
        val title = row.findViewById<TextView>(R.id.tv_fmt_news_title).text.toString().trim()
        row.findViewById<View>(R.id.bookmark).performClick()
        StartApp.until { row.findViewById<View>(R.id.bookmarkSaved).isShown }
        assertTrue(data.getSavedData().await().newslist!!.any { it.title == title })

        val writer = models(root).filterIsInstance<OpinionItemBindingModel>().first().news.authors!![0].id!!
        val follow = shown(root, R.id.tvFollow).first()
        follow.performClick()
        StartApp.until { !follow.isShown }
        assertEquals(1, data.getAuthorDetailData(writer).await().is_followed)

        val before = convertJsonArrayStringToList(data.getPollData("android", "").await().activePoll!!.right_answer)
        (shown(root, R.id.rgPollAnswer).single() as RadioGroup).getChildAt(2).performClick()
        shown(root, R.id.btnSubmitPoll).single().performClick()
        StartApp.until { models(root).any { it is PollUpdateBindingModel } }
        val after = convertJsonArrayStringToList(data.getPollData("android", "").await().activePoll!!.right_answer)
        assertEquals(before[2].toInt() + 1, after[2].toInt())
        assertEquals(2, data.getCachePollAnswerIndex())

        shown(root, R.id.ivCartoon).single().performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        row.findViewById<View>(R.id.share).performClick()
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
    }

    @Test
    fun loggedOutBookmarkAsksToLogIn() {
        val root = host()
        (shown(root, R.id.tv_fmt_news_title).first().parent as View).findViewById<View>(R.id.bookmark).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.idle(1)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun serverErrorShownAndRetriedByRefresh() {
        val root = host()
        NewsApiServer.stop()
        refresh(root)
        StartApp.until { models(root).singleOrNull()?.javaClass?.simpleName == "BaseErrorStateBindingModel" }
        NewsApiServer.start(port)
        refresh(root)
        StartApp.until { models(root).any { it is VideoBindingModel } }
    }
}
