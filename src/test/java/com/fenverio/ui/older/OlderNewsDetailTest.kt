/*
 * Robolectric tests of the older story screen and its comments, both built from intents carrying
 * the extras a caller would put in, and checked against what the data layer returns from the
 * NewsApiServer. The companion holds await(), logIn() and logInOnTheAppsScreen(), which the other
 * older tests import. A story's pages are fragments inside a ViewPager2, found by the pager's
 * tags, and views below the story are brought into view inside the dScroll scroll view before each
 * tap. Started intents are popped one by one and, where needed, built into their own activities to
 * check they load.
 */
package com.fenverio.ui.older

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.News
import com.fenverio.data.model.UserModel
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.newDetails.comment.CommentActivity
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

/** The older story screen (NewDetailsActivity) and its comments (CommentActivity), started as the system starts them. */
@RunWith(RobolectricTestRunner::class)
class OlderNewsDetailTest {
    /**
     * A getter, so it always returns the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = MasterApplication.component(app).data()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    companion object {
        /** The result of a Single that may need the main looper, running it meanwhile. */
        fun <T : Any> io.reactivex.Single<T>.await(): T {
            // test() subscribes at once. values().single() then needs exactly one emitted value
            // and fails on none or more.
            val observer = test()
            // Each check waits up to 10 ms on the observer while the looper gets a chance to run
            // the Single's main-thread work.
            StartApp.until { observer.await(10, java.util.concurrent.TimeUnit.MILLISECONDS) }
            return observer.values().single()
        }

        // Logs in through the data layer only; no login screen is shown.
        fun logIn() {
            MasterApplication.component(RuntimeEnvironment.getApplication()).data()
                .login(UserModel("reader@example.com", "secret123")).await()
        }

        /** Logs the reader in on the app's login screen, where the older screens send a reader, as a reader does. */
        fun logInOnTheAppsScreen() {
            // The manifest's provider initialises Facebook's SDK before any screen, as on a device (the login screen needs it).
            val app = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<android.widget.TextView>(R.id.etUsername).text = "reader@example.com"
            login.findViewById<android.widget.TextView>(R.id.etUserPass).text = "secret123"
            // The login screen finishing is taken as the sign that the login succeeded.
            StartApp.tap(login.findViewById(R.id.btnLogin))
            StartApp.until { login.isFinishing }
        }
    }

    private fun root(screen: Activity): View = screen.window.decorView

    /** Scrolls the story page until the view shows whole (it may sit below the story), then taps it as a finger does. */
    private fun tapOn(page: View, id: Int, seconds: Int = 1) = tapOn(page, page.findViewById<View>(id), seconds)

    /**
     * When the view is not wholly visible, its top offsets are summed up the parent chain to
     * dScroll. The scroll view is then moved so the view's top sits a third of the way down. For
     * example, a top of 1200 in a 900-high scroll view gives scrollTo(0, 900). A view outside
     * dScroll is tapped without scrolling.
     */
    private fun tapOn(page: View, view: View, seconds: Int = 1) {
        val scroll = page.findViewById<NestedScrollView>(R.id.dScroll)
        val shown = android.graphics.Rect()
        // The scroll view itself is never scrolled toward.
        if ((!view.getGlobalVisibleRect(shown) || shown.height() < view.height) && view !== scroll) {
            var top = 0
            var at: View = view
            while (at !== scroll && at.parent is View) { top += at.top; at = at.parent as View }
            if (at === scroll) scroll.scrollTo(0, top - scroll.height / 3)
            StartApp.idle(1)
        }
        StartApp.tap(view, seconds)
    }

    @Test
    fun commentsListPostAndDeleteOwnBySwipe() {
        logIn()
        // Both extras are given, the date as empty.
        val intent = Intent(app, CommentActivity::class.java).putExtra("_NEWS_ID", "1001").putExtra("_NEWS_DATE", "")
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvComment)
        StartApp.until { (list.adapter?.itemCount ?: 0) > 0 }
        // The count before posting is kept to check a rise of exactly one on screen and on the
        // server.
        val before = list.adapter!!.itemCount
        assertTrue(StartApp.onScreen(screen.findViewById(R.id.etComment)))
        screen.findViewById<android.widget.EditText>(R.id.etComment).setText("धन्यवाद")
        StartApp.tap(screen.findViewById(R.id.btnSendComment))
        // reCAPTCHA is Play services' own; none answers under Robolectric, so its token is given as its listener would.
        StartApp.idle(1)
        // The presenter's own userId is passed with a fixed reader name and email, and "token"
        // stands in as the reCAPTCHA answer.
        screen.presenter.postComment(screen.presenter.userId, "Test Reader", "reader@example.com", "धन्यवाद", "1001", "Just Now", "token")
        StartApp.until { list.adapter!!.itemCount == before + 1 }
        StartApp.until { StartApp.findText(root(screen), "धन्यवाद") != null }
        // The server's list for the story has also grown by one.
        assertEquals(before + 1, data.getCommentList("1001").await().size)

        // Opened again, the reader's own comment (first, from the server) is swiped away and deleted.
        val again = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.rvComment)
        StartApp.until { (rows.adapter?.itemCount ?: 0) == before + 1 }
        val comments = rows.adapter as com.fenverio.ui.newDetails.comment.adaptor.CommentActivityAdaptor
        // The first row must belong to user 501 before it is swiped.
        assertEquals("501", comments.getCommentUserId(0))
        swipeLeft(rows.getChildAt(0))
        StartApp.until { rows.adapter!!.itemCount == before }
        assertEquals(before, data.getCommentList("1001").await().size)
    }

    /** Swipes the row to the left across most of its width, as a finger does, and lets the row slide out. */
    private fun swipeLeft(row: View) {
        // Window coordinates are used, since the events are sent to the root view.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val y = at[1] + row.height / 2f
        val root = row.rootView
        // Starts at 90% of the row's width. Twenty moves of 4% each end at 10%, the same point as
        // the UP, so the row travels 80% of its width.
        val from = at[0] + row.width * 0.9f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            // Every event shares the same down time, so the touch system treats them as one
            // gesture.
            val event = android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            // About one frame of main-looper time passes after each event.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        send(android.view.MotionEvent.ACTION_DOWN, from)
        for (step in 1..20) send(android.view.MotionEvent.ACTION_MOVE, from - step * row.width * 0.04f)
        send(android.view.MotionEvent.ACTION_UP, from - row.width * 0.8f)
        StartApp.frames(root, 1)
    }

    @Test
    fun commentsLoggedOutHideTheInput() {
        val intent = Intent(app, CommentActivity::class.java).putExtra("_NEWS_ID", "1001").putExtra("_NEWS_DATE", "")
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        // Waits for a comment from the server to show, so the input is checked only after the
        // screen has loaded.
        StartApp.until { StartApp.findText(root(screen), "पानी पर्दा सडक ढाकिन्छ, नगरले नाला सफा गरोस् ।") != null }
        assertTrue(!StartApp.onScreen(screen.findViewById(R.id.etComment)))
        assertTrue(!StartApp.onScreen(screen.findViewById(R.id.btnSendComment)))
    }

    private fun storyScreen(permalink: String = "monsoon-active-in-kathmandu-heavy-rain-warning", extra: String = "_news_detail_model"):
        org.robolectric.android.controller.ActivityController<NewDetailsActivity> {
        val intent = Intent(app, NewDetailsActivity::class.java)
        // The default extra carries a News parcel holding only the permalink; any other key
        // carries the permalink as a plain string.
        if (extra == "_news_detail_model") intent.putExtra(extra, News(permalink = permalink) as android.os.Parcelable)
        else intent.putExtra(extra, permalink)
        return Robolectric.buildActivity(NewDetailsActivity::class.java, intent).setup()
    }

    private fun story(permalink: String = "monsoon-active-in-kathmandu-heavy-rain-warning", extra: String = "_news_detail_model") =
        storyScreen(permalink, extra).get()

    /** The story screen's page at the position, once its fragment has its view. */
    private fun page(screen: NewDetailsActivity, at: Int = 0): View {
        // ViewPager2's fragment adapter tags each page's fragment "f" followed by its item id,
        // which is checked here against the position.
        StartApp.until { screen.supportFragmentManager.findFragmentByTag("f$at")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("f$at")!!.requireView()
    }

    /** The story's title as it shows at the top of the page. */
    private fun title(page: View): String {
        // Scrolls to the top and idles, so the title row can be on screen.
        page.findViewById<NestedScrollView>(R.id.dScroll).scrollTo(0, 0)
        StartApp.idle(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // When the title is off screen, takeIf gives null and toString() gives "null". That never
        // equals a real title, so callers keep waiting.
        return page.findViewById<android.widget.TextView>(R.id.tv_and_news_title).takeIf { StartApp.onScreen(it) }?.text.toString()
    }

    /**
     * Language 0, the default version of the story.
     */
    private fun detail(permalink: String) = data.getNewDetailsData(permalink, 0).await().newsdetails!!

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun readsAStoryAndSwipesOnToItsNextStories() {
        val screen = story()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        // The screen starts with five pages.
        StartApp.until { (pager.adapter?.itemCount ?: 0) == 5 }
        assertEquals(detail("monsoon-active-in-kathmandu-heavy-rain-warning").title, title(page(screen)))
        pager.currentItem = 1
        // The second page must show the story the server lists as next after 1001.
        val next = data.getNextNewsDetailsData("1001").await().next_news!!.title
        StartApp.until { title(page(screen, 1)) == next }
        // The fifth page asks for the stories after the last one added.
        pager.currentItem = 4
        StartApp.until { pager.adapter!!.itemCount > 5 }
    }

    @Test
    fun storyTheServerCannotFindShowsTheErrorAndCloses() {
        val screen = story("no-such-story")
        // A permalink the server does not know makes the screen finish and show a toast.
        StartApp.until { screen.isFinishing }
        assertEquals("Something went wrong", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationExtraOpensItsStory() {
        val screen = story("budget-presented-in-parliament", "_news_detail_model_for_notification")
        assertEquals(detail("budget-presented-in-parliament").title, title(page(screen)))
    }

    @Test
    fun fontSizeCyclesTheStoryText() {
        val page = page(story())
        val web = page.findViewById<WebView>(R.id.wb_news_description)
        // Three taps must give zooms of 180, 100 and 150, in that order.
        val sizes = (1..3).map { tapOn(page, R.id.dFontSize); web.settings.textZoom }
        assertEquals(listOf(180, 100, 150), sizes)
    }

    @Test
    fun languageSwitchShowsTheEnglishStory() {
        val page = page(story("tourist-arrivals-rise-hoteliers-upbeat"))
        // dLangDefault brings up the language-1 title, and dLangEng brings back the language-0
        // title.
        tapOn(page, R.id.dLangDefault)
        val english = data.getNewDetailsData("tourist-arrivals-rise-hoteliers-upbeat", 1).await().newsdetails!!.title
        StartApp.until { title(page) == english }
        tapOn(page, R.id.dLangEng)
        StartApp.until { title(page) == detail("tourist-arrivals-rise-hoteliers-upbeat").title }
    }

    @Test
    fun shareSendsTheStoryLink() {
        val page = page(story())
        tapOn(page, R.id.dShare)
        val send = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(detail("monsoon-active-in-kathmandu-heavy-rain-warning").link, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun relatedStoriesEachOpenTheirStory() {
        val screen = story()
        val list = page(screen).findViewById<RecyclerView>(R.id.ervDashboard)
        StartApp.until { list.childCount > 0 }
        val related = data.getNewDetailsData("monsoon-active-in-kathmandu-heavy-rain-warning", 0).await().related_news!!
        assertEquals(related.size, list.childCount)
        // Each related row is tapped in turn, after scrolling it into view, and must start a story
        // screen with a News parcel.
        val opened = (0 until list.childCount).map {
            tapOn(page(screen), list.getChildAt(it))
            started().getParcelableExtra<News>("_news_detail_model")!!
        }
        assertEquals(related.map { it.news_id }, opened.map { it.news_id })
        // Opening a related story finishes the current screen.
        assertTrue(screen.isFinishing)
        // The first related parcel, given to a fresh screen, must load the first related title.
        val next = Robolectric.buildActivity(NewDetailsActivity::class.java,
            Intent(app, NewDetailsActivity::class.java).putExtra("_news_detail_model", opened[0] as android.os.Parcelable)).setup().get()
        assertEquals(related[0].title, title(page(next)))
    }

    @Test
    fun opensItsCategoryAuthorAndComments() {
        val page = page(story())
        tapOn(page, R.id.tvAndNewsType)
        // Each started intent is built into its own activity, which must then load data.
        val category = Robolectric.buildActivity(CategoryActivity::class.java, started()).setup().get()
        StartApp.until { (category.findViewById<RecyclerView>(R.id.rvCategory).adapter?.itemCount ?: 0) > 0 }
        tapOn(page, R.id.tv_and_news_date)
        val author = Robolectric.buildActivity(AuthorDetailActivity::class.java, started()).setup().get()
        StartApp.until { author.findViewById<android.widget.TextView>(R.id.tvAuthorName).text.isNotEmpty() }
        tapOn(page, R.id.dComment)
        val comments = Robolectric.buildActivity(CommentActivity::class.java, started()).setup().get()
        StartApp.until { (comments.findViewById<RecyclerView>(R.id.rvComment).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun readingHistorySentAtATenthOfTheStory() {
        logIn()
        val page = page(story())
        val scroll = page.findViewById<NestedScrollView>(R.id.dScroll)
        // Waits until the story is taller than the scroll view, so there is a range to scroll
        // through.
        StartApp.until { scroll.getChildAt(0).height > scroll.height }
        val range = scroll.getChildAt(0).height - scroll.height
        // Rounds a tenth of the range up. For example, a range of 2001 gives (2001 + 9) / 10 =
        // 201.
        scroll.scrollTo(0, (range + 9) / 10)
        // History for story 1001 should reach the server after that scroll.
        StartApp.until { data.getHistoryData().await().newslist.orEmpty().any { it.news_id == "1001" } }
    }

    @Test
    fun loggedInOnTheAppsLoginScreenABookmarkSavesAndRemovesAndTheMarkStaysWhenThePageComesBack() {
        logInOnTheAppsScreen()
        // The controller is kept, not just the activity, so the lifecycle can be driven below.
        val screen = storyScreen()
        val page = page(screen.get())
        tapOn(page, R.id.dBookmark)
        StartApp.until { StartApp.onScreen(page.findViewById(R.id.dBookmarkSaved)) }
        // No login dialog appears, because the reader is logged in.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        assertTrue(data.getSavedData().await().newslist.orEmpty().any { it.news_id == "1001" })
        // The page comes back to the front (the reader went to another screen and returned).
        screen.pause().stop().restart().start().resume()
        StartApp.idle(1)
        // The same page view must still show the saved mark after the restart.
        assertTrue(StartApp.onScreen(page.findViewById(R.id.dBookmarkSaved)))
        tapOn(page, R.id.dBookmarkSaved)
        StartApp.until { StartApp.onScreen(page.findViewById(R.id.dBookmark)) }
        // After the second tap the server no longer lists story 1001 as saved.
        assertTrue(data.getSavedData().await().newslist.orEmpty().none { it.news_id == "1001" })
        screen.pause().stop().restart().start().resume()
        StartApp.idle(1)
        assertTrue(StartApp.onScreen(page.findViewById(R.id.dBookmark)))
    }

    @Test
    fun bookmarkLoggedOutAsksToLogIn() {
        val page = page(story())
        tapOn(page, R.id.dBookmark)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        StartApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Waits until some activity has been started before popping it.
        StartApp.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }
}
