/*
 * Robolectric tests of the older feed fragments (the For you pager with its Feed, Saved and
 * History pages, and the Latest list), each added to a bare themed AppCompatActivity and served by
 * the NewsApiServer. tab() finds a page's fragment by class and reads its Epoxy models, while
 * openTab() taps a tab title and draws the window frame by frame until the expected text shows.
 * Logged-in tests post a bookmark and a history entry through the data layer before the fragment
 * is built, so the first load already includes them. The port is kept so the Latest test can stop
 * and restart the server.
 */
package com.fenverio.ui.older

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.UserModel
import com.fenverio.ui.older.OlderNewsDetailTest.Companion.await
import com.fenverio.ui.older.OlderNewsDetailTest.Companion.logIn
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.forYou.ForYouFragment
import com.fenverio.ui.forYou.binders.CategoryFollowBindingModel
import com.fenverio.ui.latest.LatestFragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenverio.ui.forYou.feed.FeedFragment
import com.fenverio.ui.forYou.history.HistoryFragment
import com.fenverio.ui.dashboard.binders.ImageTitleNewsBindingModel
import com.fenverio.ui.dashboard.binders.OpinionItemBindingModel
import com.google.gson.JsonParser
import java.net.URL
import com.fenverio.ui.forYou.saved.SavedFragment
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

/** The older feed fragments, each hosted in a plain activity (no built activity hosts them). */
@RunWith(RobolectricTestRunner::class)
class OlderFeedFragmentsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = MasterApplication.component(app).data()
    private var port = 0

    @Before
    fun startServer() {
        port = StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()


    private fun host(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().also { it.get().setTheme(R.style.AppTheme) }
            .start().resume().visible().get()
        // commitNow gives the fragment a view at once, and the idle lets its first posted work
        // run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        StartApp.idle(1)
        return fragment.requireView()
    }

    /**
     * Only the isShown check is applied here, not whole visibility.
     */
    private fun shown(root: View, id: Int) = StartApp.views(root, id).filter { it.isShown }

    /** The models of the For you tab's list (0 Feed, 1 Saved, 2 History). */
    private fun tab(forYou: Fragment, position: Int): List<Any> {
        // Picks the child fragment whose class matches the position in Feed, Saved, History order.
        // first() throws if that page is not attached yet.
        val page = forYou.childFragmentManager.fragments.first { it.javaClass == listOf(FeedFragment::class.java, SavedFragment::class.java, HistoryFragment::class.java)[position] }
        // A depth-first search that returns the first RecyclerView in the page's view tree.
        fun list(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        // Gives an empty list while there is no list or Epoxy adapter, so waits can keep checking.
        return (list(page.requireView())?.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()
    }

    /** Taps the tab with the title and waits until the text shows on its page. */
    private fun openTab(root: View, title: String, shows: String) {
        StartApp.tapText(root.rootView, title)
        // The pager slides to the page as the window is drawn, frame by frame; the host draws none itself.
        val window = root.rootView
        // The bitmap is the window's size, so the window must already be laid out with a non-zero
        // width and height, which createBitmap requires.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888))
        try {
            StartApp.until { window.draw(frame); StartApp.findText(window, shows) != null }
        } catch (e: AssertionError) {
            // Rethrows with every visible text, so a failure shows what the page held.
            throw AssertionError("no \"$shows\" in ${StartApp.visibleTexts(root.rootView)}", e)
        }
    }

    @Test
    fun forYouLoggedOutPromptsToLogInOrSignUp() {
        val forYou = ForYouFragment()
        val root = host(forYou)
        // Both the Saved and History pages show the login and sign-up prompt when logged out.
        for (title in listOf(app.getString(R.string.saved), app.getString(R.string.history))) {
            openTab(root, title, app.getString(R.string.log_in))
            StartApp.tapText(root.rootView, app.getString(R.string.log_in))
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            StartApp.tapText(root.rootView, app.getString(R.string.sign_up))
            assertEquals(SignUpActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun forYouFeedSavedAndHistory() {
        logIn()
        // The bookmark and history entry are sent before the fragment exists, so its first load
        // already contains them.
        data.saveBookmark("1010", "").await()
        data.addNewsHistory("1002", "", 40L, 10).await()
        // single() requires exactly one saved story with that id.
        val saved = data.getSavedData().await().newslist!!.single { it.news_id == "1010" }.title!!
        val read = data.getHistoryData().await().newslist!!.first { it.news_id == "1002" }.title!!
        val forYou = ForYouFragment()
        val root = host(forYou)
        // More than one model is taken as the feed having loaded.
        StartApp.until { tab(forYou, 0).size > 1 }
        // The explore heading's eye shows the categories to follow, and hides them again.
        fun follows() = tab(forYou, 0).count { it is CategoryFollowBindingModel }
        // Exactly one eye icon may show; single() fails on none or several.
        StartApp.tap(shown(root, R.id.ivShow).single())
        StartApp.until { follows() > 0 }
        StartApp.tap(shown(root, R.id.ivHide).single())
        StartApp.until { follows() == 0 }
        openTab(root, app.getString(R.string.saved), saved)
        openTab(root, app.getString(R.string.history), read)
    }

    @Test
    fun latestListAndServerErrorRetriedByRefresh() {
        val root = host(LatestFragment())
        val list = root.findViewById<RecyclerView>(R.id.erv_latest)
        StartApp.until { (list.adapter?.itemCount ?: 0) > 2 }
        NewsApiServer.stop()
        StartApp.tap(root.findViewById(R.id.refresh), 2)
        // The error model is matched by simple class name and must be the only model in the list.
        StartApp.until { (list.adapter as EpoxyControllerAdapter).copyOfModels.singleOrNull()?.javaClass?.simpleName == "BaseErrorStateBindingModel" }
        // Restarted on the same port, so the next refresh reaches the server again.
        NewsApiServer.start(port)
        StartApp.tap(root.findViewById(R.id.refresh), 2)
        StartApp.until { (list.adapter?.itemCount ?: 0) > 2 }
    }

    @Test
    fun forYouFeedSignedOutShowsEachStoryOnce() {
        // Reads the feed straight from the server on the test thread, keeping the titles in the
        // order they are served.
        val served = JsonParser.parseString(URL(Urls.BASE_URL + "feed").readText()).asJsonObject
            .getAsJsonArray("newslist").map { it.asJsonObject.get("title").asString }
        val forYou = ForYouFragment()
        host(forYou)
        // Titles of both story model kinds, in list order; other models are skipped.
        fun stories() = tab(forYou, 0).mapNotNull { (it as? ImageTitleNewsBindingModel)?.news ?: (it as? OpinionItemBindingModel)?.news }.map { it.title }
        // Waits until there are at least as many stories as served, then idles so late additions
        // would show up.
        StartApp.until { stories().size >= served.size }
        StartApp.idle(2)
        // Full list equality fails on any repeated story, missing story or change of order.
        assertEquals(served, stories())
    }
}
