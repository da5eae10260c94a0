/*
 * Puts each feed fragment of this generation in a real activity, or in FeedHost, against the local
 * server that start() launches with no reader logged in. After each feed loads, a row is tapped
 * and the intent it starts is checked for its target class and, where given, its extras. Every
 * host built through host() is recorded in hosts, and stop() takes each through pause, stop and
 * destroy before clearing User and stopping the server. The home test also stops the server
 * partway through to show that HomeFragmentNew and HomeNewsSectionFragment rebuild from the stored
 * tables. logIn fills User straight from the login API for the feeds that need a reader.
 */
package com.fenverio

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.fenverio.adapter.viewholder.SmallImageViewHolder
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenverio.apiservice.Api
import com.fenverio.databasemodel.CategoryModel
import com.fenverio.databasemodel.HomeNewsModel
import com.fenverio.firebase.MyFirebaseMessagingService
import com.fenverio.fragment.DigestFragment
import com.fenverio.fragment.HomeFragment
import com.fenverio.fragment.HomeFragmentNew
import com.fenverio.fragment.HomeNewsSectionFragment
import com.fenverio.fragment.MainNewsFragment
import com.fenverio.fragment.OpedBibidhaFragment
import com.fenverio.fragment.OpedBicharFragment
import com.fenverio.fragment.OpedMainFragment
import com.fenverio.fragment.RecommendedFragment
import com.fenverio.fragment.TrendingFragment
import com.fenverio.stubs.NewsApiServer
import com.fenverio.user.User
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The Java generation's feeds against the stand-in server, each fragment in the activity its code
 * names, or in a plain host where that generation's main activity (missing) held it; each feed's
 * rows open their stories.
 */
@RunWith(RobolectricTestRunner::class)
class JavaGenerationFeedsTest {

    /** A plain host, with the date listener that the home fragments ask of their activity. */
    class FeedHost : AppCompatActivity(), HomeFragment.OnDateGetListener {
        /**
         * Set through onDateFound, and the home test waits for it to be non-null as a sign that
         * the home has loaded.
         */
        var date: String? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate to apply to the views inflated
            // afterwards.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onDateFound(date: String?) {
            this.date = date
        }
    }

    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built is kept so that stop() can tear each one down.
     */
    private val hosts = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        // Cleared before each test as well, so a reader left by another test class cannot change
        // which feeds show.
        User.getUser().destroy()
        StartApp.server()
    }

    @After
    fun stop() {
        // Tearing the hosts down ends their fragments' work before the server they talk to is
        // stopped.
        hosts.forEach { it.pause().stop().destroy() }
        User.getUser().destroy()
        NewsApiServer.stop()
    }

    private fun <T : Fragment> host(fragment: T): Pair<FeedHost, T> {
        // Built and brought to resumed first, so the fragment added next is attached to a live
        // activity.
        val controller = Robolectric.buildActivity(FeedHost::class.java).setup()
        hosts += controller
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller.get() to fragment
    }

    /**
     * Every feed fragment here keeps its list under the same recyclerView id.
     */
    private fun list(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** Scrolls the list to the row at the position and taps it as a finger does: at its view of that id, else at its centre. */
    private fun tap(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        // Scrolling may rebind rows, so the row is looked up only after the list has settled.
        list.scrollToPosition(position)
        // As a reader does, once the list has settled.
        StartApp.until {
            // Waits until the row is on screen, the scroll is idle and no adapter update is
            // pending, so the tap lands on the row bound to that position and not on one still
            // moving.
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { StartApp.onScreen(it) } == true &&
                list.scrollState == RecyclerView.SCROLL_STATE_IDLE && !list.hasPendingAdapterUpdates()
        }
        StartApp.idle(1)
        // Fetched again after the idle, because the holder may have been rebound during it.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        StartApp.tap(if (id == View.NO_ID) row else row.findViewById(id))
    }

    /**
     * Removes the next started intent, checks its target class and returns it so callers can read
     * its extras.
     */
    private fun started(from: android.app.Activity, activity: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(activity.name, intent.component!!.className)
        return intent
    }

    private fun logIn() {
        // Logs in through the API and fills User by hand, which skips the login screen.
        val answer = Api.getService().postLogin(Constants.BASE_URL_LOGIN + "login", "reader@example.com", "secret123").execute().body()!!
        User.getUser().setAccessToken(answer.token).setId(answer.user.id).setUserType(User.USER_NORMAL)
            .setUserEmail(answer.user.email).setFullName(answer.user.fullname)
    }

    @Test
    fun homePagesOpenTheirStoriesAndAreKeptForAStartWithoutTheServer() {
        val (host, home) = host(HomeFragment())
        // Reads the stored news of the home category. Its first story is tapped now and again
        // later from the offline feed.
        val stored = { HomeNewsModel.getInstance().getNewsList(CategoryModel.getInstance()
            .getCategory(CategoryConstants.MAIN_CATEGORY_HOME, CategoryConstants.SUB_CATEGORY_HOME_NEWS).id) }
        // Picks any MainNewsFragment page whose title has been filled in, meaning its story has
        // been bound.
        fun page() = home.childFragmentManager.fragments.filterIsInstance<MainNewsFragment>()
            .map { it.requireView() }.firstOrNull { it.findViewById<TextView>(R.id.textViewTitle).text.isNotEmpty() }
        // Both the date reported to FeedHost and a filled page are needed before the stored list
        // is read.
        StartApp.until { host.date != null && page() != null }
        val first = stored()[0]
        StartApp.until { StartApp.findText(host.window.decorView, first.title) != null }
        StartApp.tapText(host.window.decorView, first.title)
        // The story is handed on by its permalink under the homeNews extra.
        assertEquals(first.permalink, started(host, NormalNextNewsDetailActivity::class.java).getStringExtra("homeNews"))

        // A push that the home's layout changed offers Refresh, which loads the home again.
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").addData("action", "home_page_layout_update").build())
        // The refresh button is looked up after the push so that the one now offered is the one
        // tapped.
        val refresh = home.requireView().findViewById<View>(R.id.refreshButton)
        StartApp.idle(1)
        StartApp.tap(refresh)
        // The button hides as soon as it is tapped, and the wait that follows covers the reload
        // itself.
        assertFalse(refresh.isShown)
        StartApp.until { !home.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }

        // Next start, no server: the home list and its sections come from the store, and the
        // failed request is told.
        hosts.removeLast().pause().stop().destroy()
        // With the server stopped, the new feed can only come from the store.
        NewsApiServer.stop()
        // The toast is reset so that only the new feed's failure message can satisfy the wait.
        ShadowToast.reset()
        val (offline, feed) = host(HomeFragmentNew())
        // More than four rows shows that the stored home list has been rebuilt.
        StartApp.until { ShadowToast.getLatestToast() != null && (list(feed).adapter?.itemCount ?: 0) > 4 }
        // The message may come in either of the two languages RetrofitCallback holds.
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf(RetrofitCallback.ERROR_SERVER_UNKONWERR_MSG, RetrofitCallback.ERROR_SERVER_UNKONWERR_MSG_ENG))
        tap(list(feed), 0, R.id.containerFullImage)
        // The offline feed's first row opens the same story that was tapped online.
        assertEquals(first.permalink, started(offline, NormalNextNewsDetailActivity::class.java).getStringExtra("homeNews"))

        val (sectionHost, sections) = host(HomeNewsSectionFragment())
        // The sections fragment lists the stored sections even though the server is down.
        StartApp.until { (list(sections).adapter?.itemCount ?: 0) > 0 }
        tap(list(sections), 0)
        // The first section opens CategoryActivity with the "politics" slug.
        assertEquals("politics", started(sectionHost, CategoryActivity::class.java).getStringExtra("SLUG"))
    }

    @Test
    fun categoryNewsOpenItsStoriesAndAnUnknownCategoryShowsTheError() {
        val intent = Intent(app, CategoryActivity::class.java).putExtra("SLUG", "sports").putExtra("title", "खेलकुद")
        val screen = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The server's sports category has four stories.
        StartApp.until { (rows.adapter?.itemCount ?: 0) == 4 }
        tap(rows, 0, R.id.containerFullImage)
        assertEquals(CategoryNextNewsDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Copies the intent and replaces only SLUG, so the unknown slug is the one difference. The
        // screen must then show its viewNoConnection view.
        val unknown = Robolectric.buildActivity(CategoryActivity::class.java,
            Intent(intent).putExtra("SLUG", "no-such-category")).setup().get()
        StartApp.until { unknown.findViewById<View>(R.id.viewNoConnection).visibility == View.VISIBLE }
    }

    @Test
    fun trendingRowsOpenTheTrendingStoryScreen() {
        val (host, trending) = host(TrendingFragment())
        // The server's trending list has ten stories.
        StartApp.until { (list(trending).adapter?.itemCount ?: 0) == 10 }
        tap(list(trending), 0)
        // The server's most read story comes first.
        assertEquals("road-building-speeds-up-in-koshi",
            started(host, NextNewsFromTrendingDetailActivityHorizontal::class.java).getStringExtra("homeNews"))
    }

    @Test
    fun opinionTabsOpenTheirStoriesAndTheWritersProfile() {
        val (host, oped) = host(OpedMainFragment())
        val tabs = oped.childFragmentManager
        // The tabs load asynchronously, so the wait lasts until the Bichar tab exists and its list
        // has rows.
        StartApp.until { tabs.fragments.any { it is OpedBicharFragment && (list(it).adapter?.itemCount ?: 0) > 0 } }
        val bichar = tabs.fragments.first { it is OpedBicharFragment }
        // A row's opedContainer opens its story in CategoryNextNewsDetailActivity.
        tap(list(bichar), 0, R.id.opedContainer)
        started(host, CategoryNextNewsDetailActivity::class.java)

        // The writer's photo opens the writer's profile with the writer's stories.
        tap(list(bichar), 0, R.id.imageView)
        val profileIntent = started(host, OpedProfileActivity::class.java)
        // The profile intent is run as a real activity so its list of the writer's stories can be
        // checked.
        val profile = Robolectric.buildActivity(OpedProfileActivity::class.java, profileIntent).setup().get()
        val stories = profile.findViewById<RecyclerView>(R.id.recyclerView)
        StartApp.until { (stories.adapter?.itemCount ?: 0) > 0 }
        tap(stories, 0, R.id.containerView)
        assertEquals(AuthorNextNewsActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)

        // The second tab, pulled to refresh: the server's two bibidha stories (the stories of
        // both tabs share one table, a story once).
        oped.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerOped).setCurrentItem(1, false)
        // The Bibidha tab is found only after the pager has moved to it.
        val bibidha = tabs.fragments.first { it is OpedBibidhaFragment } as OpedBibidhaFragment
        // The pull is made only once the list is on screen, so the gesture lands on a visible
        // list.
        StartApp.until { StartApp.onScreen(list(bibidha)) }
        StartApp.pull(list(bibidha))
        // Two rows: the server's two Bibidha stories.
        StartApp.until { (list(bibidha).adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun digestAndRecommendedAskToLogInWhenLoggedOut() {
        // Both fragments run with User cleared by start(), so each shows the login prompt inside
        // fragmentContainer instead of news.
        for (fragment in listOf(DigestFragment(), RecommendedFragment())) {
            val (host, feed) = host(fragment)
            val prompt = feed.requireView().findViewById<View>(R.id.fragmentContainer)
            // The prompt's button is added later, so it is awaited before being tapped.
            StartApp.until { prompt.findViewById<View>(R.id.button)?.let { StartApp.onScreen(it) } == true }
            StartApp.tap(prompt.findViewById(R.id.button))
            started(host, LoginActivity::class.java)
        }
    }

    @Test
    fun digestAndRecommendedListTheReadersNewsWhenLoggedIn() {
        // Logs in before the hosts are built, so both fragments request the reader's news rather
        // than showing the prompt.
        logIn()
        val (digestHost, digest) = host(DigestFragment())
        StartApp.until { (list(digest).adapter?.itemCount ?: 0) > 0 }
        // An unread row is plain white; once opened it turns to the read grey.
        fun shade() = ((list(digest).findViewHolderForAdapterPosition(0) as? SmallImageViewHolder)
            ?.containerView?.background?.current as? GradientDrawable)?.color?.defaultColor
        // Waits until row 0 is bound and its background is a GradientDrawable with a colour.
        StartApp.until { shade() != null }
        assertEquals(Color.WHITE, shade())
        tap(list(digest), 0)
        started(digestHost, NormalNextNewsDetailActivity::class.java)
        // 0xF5 is 245, so the read grey is RGB 245, 245, 245. The wait covers the row being
        // redrawn after the story has opened.
        StartApp.until { shade() == Color.rgb(0xF5, 0xF5, 0xF5) }

        val (host, recommended) = host(RecommendedFragment())
        // The server's recommended list has ten stories.
        StartApp.until { (list(recommended).adapter?.itemCount ?: 0) == 10 }
        tap(list(recommended), 0)
        started(host, RecommendedNewsDetailActivity::class.java)
    }
}
