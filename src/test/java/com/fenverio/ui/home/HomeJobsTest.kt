/*
 * Drives MainActivity's home screen under Robolectric and checks what its Epoxy feed and drawer
 * show and which activity each tap starts. Most tests take the feed list from home() or
 * StartApp.launch(), read the adapter's models with models(), bring one model's row on screen with
 * viewOf or viewAt, tap it, and read the recorded Intent with nextStarted(). Expected titles and
 * counts are fetched from the server at Urls.BASE_URL during the test, so the tests follow
 * whatever stories it holds. The @After hook stops NewsApiServer after every test, including the
 * one that stops and restarts it itself.
 */
package com.fenverio.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.NewsSection
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.interface_.CartoonItemClickListener
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.interface_.PollClickListener
import com.fenverio.ui.home.controller.HomeMainContentFragmentController
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.remote.Urls
import com.google.gson.JsonParser
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.home.binder.*
import com.fenverio.ui.latest.LatestNewsActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.ui.poll.PollArchiveActivity
import com.fenverio.ui.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/** The home tab's jobs, each run from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeJobsTest {

    /**
     * Runs after every test. failedAnswerKeepsTheFeedAndAPullRetries restarts the server on its
     * old port, so this call also shuts that instance down.
     */
    @After
    fun stopServer() = NewsApiServer.stop()

    /**
     * Advances the paused main looper by 200 ms of virtual time, running posted work and frames
     * due in that span. It does not wait on network threads, which is why the polling loops below
     * also call Thread.sleep.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * The feed and the drawer are Epoxy lists, so the adapter is cast to EpoxyControllerAdapter.
     * Its copyOfModels is in adapter order, which is what the positions passed to viewAt index.
     */
    private fun models(list: RecyclerView): List<EpoxyModel<*>> =
        (list.adapter as EpoxyControllerAdapter).copyOfModels

    /** Scrolls the list to the first model of [type] and returns its shown view. */
    private fun viewOf(list: RecyclerView, type: Class<*>): View =
        viewAt(list, models(list).indexOfFirst { type.isInstance(it) }.also { assertTrue("no ${type.simpleName}", it >= 0) })

    /**
     * Puts the item at the top of the list with offset 0 and returns the item view once
     * RecyclerView has bound a holder for it. If none appears, the !! throws and the test fails.
     */
    private fun viewAt(list: RecyclerView, position: Int): View {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Idles only while the holder is missing: at most 10 × 200 ms = 2 s of looper time, and
        // none if the row is already bound.
        repeat(10) { if (list.findViewHolderForAdapterPosition(position) == null) idle() }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Removes and returns the next activity start the shadow application recorded, so each call
     * consumes one Intent. Calling it after a tap that started nothing fails on the !!.
     */
    private fun nextStarted(): Intent =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    /**
     * The cast requires the launched activity to be MainActivity. ervHome is its home feed list.
     */
    private fun home() = (StartApp.launch() as MainActivity).findViewById<RecyclerView>(R.id.ervHome)!!

    /** Taps the story's title in its row (scrolled into view), as a reader does. */
    private fun tapStory(row: View, news: News) = StartApp.tap(StartApp.findText(row, news.title!!.trim())!!)

    /** Opens the home screen's drawer with its menu icon. */
    private fun openDrawer(activity: MainActivity): RecyclerView {
        StartApp.tap(activity.findViewById(R.id.logoMenu))
        // The drawer slides in as frames are drawn.
        StartApp.frames(activity.window.decorView, 1)
        // erv_nav_view is the drawer's own Epoxy list, so the same models and viewOf helpers work
        // on it as on the feed.
        return activity.findViewById(R.id.erv_nav_view)!!
    }

    @Test
    fun feedShowsEverySectionAndIsCached() {
        val feed = models(home())
        // Carousels hold their own child models, so each CarouselModel_ is expanded to itself plus
        // its children. Without this, section types shown only inside a carousel would be missing
        // from the set.
        val shown = feed.flatMap { if (it is CarouselModel_) listOf(it) + it.models() else listOf(it) }
            .map<EpoxyModel<*>, Class<*>> { it.javaClass }.toSet()
        // Only presence is checked, not order or count: the classes are gathered into a set, so a
        // type shown several times counts once.
        listOf<Class<*>>(
            HomeTopItemBindingModel::class.java, ViewpagerCategoryNewsBindingModel::class.java,
            ViewpagerNewsBindingModel::class.java, MainHeadingNewsBindingModel::class.java,
            LatestNewsBindingModel::class.java, OpedNewsBindingModel::class.java,
            EditorPickNewsBindingModel::class.java, DefaultNewsItemBindingModel::class.java,
            PollBindingModel::class.java, AudioNewsBindingModel::class.java, CartoonBindingModel::class.java,
        ).forEach { assertTrue("${it.simpleName} not in the feed", it in shown) }
        // Loading the feed must also have saved the home answer in PreferenceLab; a null
        // newsHomeData fails the test.
        assertNotNull(PreferenceLab(RuntimeEnvironment.getApplication()).newsHomeData)
    }

    @Test
    fun topRowShowsAnExtrasIconAndWordAndOpensIt() {
        val feed = home()
        val extra = StartApp.findText(feed, "ई-पेपर")!!
        // The icon is looked up in the label's parent, so the label and ivIcon must share one row
        // container.
        val icon = (extra.parent as View).findViewById<View>(R.id.ivIcon)
        // The icon must be on screen and no taller than twice the label; for example, a 40 px
        // label allows an icon up to 80 px.
        assertTrue(StartApp.onScreen(icon) && icon.height <= extra.height * 2)
        StartApp.tap(extra)
        nextStarted().let {
            assertEquals(EPaperActivity::class.java.name, it.component!!.className)
            // Only the end of the slug is checked, so any base before /epaperList/ passes.
            assertTrue(it.getStringExtra("newsSlug")!!.endsWith("/epaperList/"))
        }
    }

    @Test
    fun storiesOpenTheirDetailScreens() {
        val feed = home()
        // The story is read from the first main-heading model before the tap, so the News
        // parcelled into the Intent can be matched by news_id.
        val top = models(feed).filterIsInstance<MainHeadingNewsBindingModel>().first().news
        tapStory(viewOf(feed, MainHeadingNewsBindingModel::class.java), top)
        nextStarted().let {
            assertEquals(NewsDetailActivity::class.java.name, it.component!!.className)
            assertEquals(top.news_id, it.getParcelableExtra("news_detail", News::class.java)!!.news_id)
        }
        // Opinion stories go to NewsDetailOpinionActivity. This nextStarted() gets only this tap's
        // Intent, because the earlier one was already consumed.
        tapStory(viewOf(feed, OpedNewsBindingModel::class.java), models(feed).filterIsInstance<OpedNewsBindingModel>().first().news)
        assertEquals(NewsDetailOpinionActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun seeAllOpensTheSectionsList() {
        val feed = home()
        val headers = models(feed).filterIsInstance<HeaderBindingModel>()
        // header() reads the models afresh on each call; the failure message lists the header
        // slugs present when the feed was first read.
        fun header(slug: String) = models(feed).indexOfFirst { it is HeaderBindingModel && it.slug == slug }
            .also { assertTrue("$slug not in ${headers.map { it.slug }}", it >= 0) }
        // Each tap is followed by exactly one nextStarted(), so every See All here must start an
        // activity.
        mapOf("latest" to LatestNewsActivity::class.java, "poll_archive" to PollArchiveActivity::class.java)
            .forEach { (slug, screen) ->
                StartApp.tap(viewAt(feed, header(slug)).findViewById(R.id.tvHeaderSeeALl))
                assertEquals(screen.name, nextStarted().component!!.className)
            }
        // The feature and province sections: every tab shows its label, and See All before a tab is chosen opens the list.
        for (type in listOf(ViewpagerNewsBindingModel::class.java, ViewpagerCategoryNewsBindingModel::class.java)) {
            // Each tab is found by its tab_line view, and its label is taken as the second child
            // of that view's parent; the cast to TextView fails if that child is something else.
            val labels = StartApp.views(viewOf(feed, type), R.id.tab_line).map { (it.parent as ViewGroup).getChildAt(1) as TextView }
            // More than one tab is required, and every label must be non-blank and laid out with a
            // positive height.
            assertTrue(type.simpleName, labels.size > 1 && labels.all { it.text.isNotBlank() && it.height > 0 })
        }
        // For each slug, the carousel is found by the SeeAllBindingModel it holds, not by its
        // position on screen.
        for (slug in listOf("feature", "pradesh-1")) {
            // The section's carousel, scrolled to its end, ends with See all.
            val carousel = viewAt(feed, models(feed).indexOfFirst { model ->
                model is CarouselModel_ && model.models().any { it is SeeAllBindingModel && it.slug == slug } }) as RecyclerView
            // See all is the carousel's last item, so the carousel is scrolled to itemCount - 1
            // and idled once to bind before its text is searched.
            carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
            idle()
            StartApp.tap(StartApp.findText(carousel, RuntimeEnvironment.getApplication().getString(R.string.sabai_hernuhos))!!)
            val texts = StartApp.visibleTexts(StartApp.follow(nextStarted()).window.decorView)
            // The expected title is the first newslist entry of the server's category/<slug>
            // answer, fetched over HTTP, so it must appear among the texts of the screen the tap
            // opened.
            val first = JsonParser.parseString(URL(Urls.BASE_URL + "category/$slug").readText()).asJsonObject
                .getAsJsonArray("newslist")[0].asJsonObject.get("title").asString
            assertTrue(texts.toString(), first in texts)
        }
    }

    @Test
    fun drawerSearchOpensSearchWithTheWords() {
        val activity = StartApp.launch() as MainActivity
        val drawer = openDrawer(activity)
        // The words typed into etSearch are expected back unchanged in the isSearch extra.
        val search = viewOf(drawer, NavSearchBindingModel::class.java)
        search.findViewById<EditText>(R.id.etSearch).setText("बजेट")
        StartApp.tap(search.findViewById(R.id.btnSearch))
        nextStarted().let {
            assertEquals(SearchActivity::class.java.name, it.component!!.className)
            assertEquals("बजेट", it.getStringExtra("isSearch"))
        }
    }

    @Test
    fun drawerCategoryOpensItsList() {
        val activity = StartApp.launch() as MainActivity
        val drawer = openDrawer(activity)
        // The expected slug comes from the first child model of the drawer's first carousel, and
        // the tap goes to that carousel's first child view. Both refer to the same category only
        // while child 0 is bound to the first model.
        val category = models(drawer).filterIsInstance<CarouselModel_>().first().models().first() as NavCategoryItemBindingModel
        StartApp.tap((viewOf(drawer, CarouselModel_::class.java) as RecyclerView).getChildAt(0))
        nextStarted().let {
            assertEquals(CategoryNewsActivity::class.java.name, it.component!!.className)
            assertEquals(category.slug, it.getStringExtra("newsSlug"))
        }
    }

    @Test
    fun audioPlaysInTheStickyPlayer() {
        val activity = StartApp.launch() as MainActivity
        val feed = activity.findViewById<RecyclerView>(R.id.ervHome)!!
        val story = models(feed).filterIsInstance<AudioNewsBindingModel>().first().news
        // Not playing, the row shows its play (mute) icon.
        StartApp.tap(viewOf(feed, AudioNewsBindingModel::class.java).findViewById(R.id.ivMute))
        // The tap starts no activity; instead the activity's radioPlayerService must now hold the
        // story's audioLink as the URL to play, and the !! fails if the service or its value is
        // absent.
        assertEquals(story.audioLink, activity.radioPlayerService!!.audioFileToPlay.value!!.audioUrl)
    }

    @Test
    fun voteShowsTheCountsAndIsRemembered() {
        val feed = home()
        val poll = viewOf(feed, PollBindingModel::class.java)
        // The poll id is read before the vote, because it is checked afterwards both as the stored
        // votePoll and as the preference key holding the answer.
        val pollId = models(feed).filterIsInstance<PollBindingModel>().first().archive.id
        // The second child of updatePollAnswerView is tapped; the value expected under the poll id
        // further down is 1, which matches that child's zero-based index.
        StartApp.tap(poll.findViewById<android.view.ViewGroup>(R.id.updatePollAnswerView).getChildAt(1))
        // Waits until the controller swaps in a PollUpdateBindingModel, for up to 50 rounds of 200
        // ms of looper time plus 100 ms of real sleep. The sleep gives the network thread time to
        // answer.
        repeat(50) { if (models(feed).none { it is PollUpdateBindingModel }) { idle(); Thread.sleep(100) } }
        // The counts shown are those the server holds after the vote.
        val counts = JsonParser.parseString(URL(Urls.BASE_URL + "getPoll").readText()).asJsonObject
            .getAsJsonObject("activePoll").get("right_answer").asString
        assertEquals(counts, models(feed).filterIsInstance<PollUpdateBindingModel>().first().archive.right_answer)
        val prefs = PreferenceLab(RuntimeEnvironment.getApplication())
        assertEquals(pollId, prefs.votePoll)
        // The default of -1 makes a missing key fail the test instead of reading as 0.
        assertEquals(1, prefs.preferences.getInt(pollId, -1))
    }

    @Test
    fun failedAnswerKeepsTheFeedAndAPullRetries() {
        val activity = StartApp.launch() as MainActivity
        val feed = activity.findViewById<RecyclerView>(R.id.ervHome)!!
        // ViewModelProvider(activity) returns the activity's existing HomeViewModel, so dataLoaded
        // reflects the feed's own loads.
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        // The feed's direct parent is a SwipeRefreshLayout, whose spinner must stop after a failed
        // pull.
        val refresh = feed.parent as SwipeRefreshLayout
        val shown = models(feed)
        // The port is saved before the stop so the server can come back at the same BASE_URL.
        val port = URL(Urls.BASE_URL).port
        NewsApiServer.stop()
        StartApp.pull(feed)
        // Keeps waiting while dataLoaded is still true, for up to 50 rounds; a failed pull must
        // clear it.
        repeat(50) { if (viewModel.dataLoaded) { idle(); Thread.sleep(100) } }
        assertFalse(viewModel.dataLoaded)
        assertFalse(refresh.isRefreshing)
        // Equality with the list taken before the pull shows that a failure keeps the old feed
        // instead of clearing it.
        assertEquals(shown, models(feed))
        NewsApiServer.start(port)
        StartApp.pull(feed)
        // The reverse of the wait above: rounds continue until dataLoaded turns true.
        repeat(50) { if (!viewModel.dataLoaded) { idle(); Thread.sleep(100) } }
        assertTrue(viewModel.dataLoaded)
    }

    @Test
    fun sectionOfAnUnknownLayoutIsLeftOut() {
        val app = RuntimeEnvironment.getApplication()
        // One dynamic proxy implements all three listener interfaces and returns null from every
        // call, so the controller can be built with no screen behind it.
        val noOp = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(
            NewsItemClickListener::class.java, PollClickListener::class.java, CartoonItemClickListener::class.java)) { _, _, _ -> null }
        val controller = HomeMainContentFragmentController(app, noOp as NewsItemClickListener, "",
            noOp as PollClickListener, noOp as CartoonItemClickListener, PreferenceLab(app))
        // Two sections are given: one whose layout name the controller has no case for, and one
        // with the latest layout.
        controller.models = HomeDataResponseModel(homeSection = listOf(
            NewsSection(layout = "quiz", newslist = arrayListOf(News(news_id = "1", title = "quiz"))),
            NewsSection(layout = "latest", newslist = arrayListOf(News(news_id = "2", title = "latest")))))
        controller.setState(BaseControllerState.Success)
        // Runs any model build the controller posted before the adapter's models are read.
        idle()
        // The top carousel, then the latest header and story; nothing of the quiz section.
        assertEquals(listOf(CarouselModel_::class.java, HeaderBindingModel::class.java, LatestNewsBindingModel::class.java),
            controller.adapter.copyOfModels.map { it.javaClass })
    }
}
