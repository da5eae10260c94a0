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
            val observer = test()
            StartApp.until { observer.await(10, java.util.concurrent.TimeUnit.MILLISECONDS) }
            return observer.values().single()
        }

        fun logIn() {
            MasterApplication.component(RuntimeEnvironment.getApplication()).data()
                .login(UserModel("reader@example.com", "secret123")).await()
        }
    }

    @Test
    fun commentsListPostAndDeleteOwnBySwipe() {
        logIn()
        val intent = Intent(app, CommentActivity::class.java).putExtra("_NEWS_ID", "1001").putExtra("_NEWS_DATE", "")
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvComment)
        StartApp.until { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount
        assertTrue(screen.findViewById<View>(R.id.chatLayout).isShown)
        screen.findViewById<android.widget.EditText>(R.id.etComment).setText("धन्यवाद")
        screen.findViewById<View>(R.id.btnSendComment).performClick()
        // reCAPTCHA is Play services' own; none answers under Robolectric, so its token is given as its listener would.
        StartApp.idle(1)
        screen.presenter.postComment(screen.presenter.userId, "Test Reader", "reader@example.com", "धन्यवाद", "1001", "Just Now", "token")
        StartApp.until { list.adapter!!.itemCount == before + 1 }
        assertEquals(before + 1, data.getCommentList("1001").await().size)

        // Opened again, the reader's own comment (first, from the server) is deleted as its swipe deletes it.
        val again = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.rvComment)
        StartApp.until { (rows.adapter?.itemCount ?: 0) == before + 1 }
        val comments = rows.adapter as com.fenverio.ui.newDetails.comment.adaptor.CommentActivityAdaptor
        assertEquals("501", comments.getCommentUserId(0))
        comments.delete(0)
        StartApp.until { rows.adapter!!.itemCount == before }
        assertEquals(before, data.getCommentList("1001").await().size)
    }

    @Test
    fun commentsLoggedOutHideTheInput() {
        val intent = Intent(app, CommentActivity::class.java).putExtra("_NEWS_ID", "1001").putExtra("_NEWS_DATE", "")
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        StartApp.until { (screen.findViewById<RecyclerView>(R.id.rvComment).adapter?.itemCount ?: 0) > 0 }
        assertTrue(!screen.findViewById<View>(R.id.chatLayout).isShown)
    }

    private fun story(permalink: String = "monsoon-active-in-kathmandu-heavy-rain-warning", extra: String = "_news_detail_model"): NewDetailsActivity {
        val intent = Intent(app, NewDetailsActivity::class.java)
        if (extra == "_news_detail_model") intent.putExtra(extra, News(permalink = permalink) as android.os.Parcelable)
        else intent.putExtra(extra, permalink)
        return Robolectric.buildActivity(NewDetailsActivity::class.java, intent).setup().get()
    }

    /** The story screen's page at the position, once its fragment has its view. */
    private fun page(screen: NewDetailsActivity, at: Int = 0): View {
        StartApp.until { screen.supportFragmentManager.findFragmentByTag("f$at")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("f$at")!!.requireView()
    }

    private fun title(page: View) = page.findViewById<android.widget.TextView>(R.id.tv_and_news_title).text.toString()

    private fun detail(permalink: String) = data.getNewDetailsData(permalink, 0).await().newsdetails!!

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun readsAStoryAndSwipesOnToItsNextStories() {
        val screen = story()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        StartApp.until { (pager.adapter?.itemCount ?: 0) == 5 }
        assertEquals(detail("monsoon-active-in-kathmandu-heavy-rain-warning").title, title(page(screen)))
        pager.currentItem = 1
        assertEquals(data.getNextNewsDetailsData("1001").await().next_news!!.title, title(page(screen, 1)))
        // The fifth page asks for the stories after the last one added.
        pager.currentItem = 4
        StartApp.until { pager.adapter!!.itemCount > 5 }
    }

    @Test
    fun storyTheServerCannotFindShowsTheErrorAndCloses() {
        val screen = story("no-such-story")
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
        val sizes = (1..3).map { page.findViewById<View>(R.id.dFontSize).performClick(); web.settings.textZoom }
        assertEquals(listOf(180, 100, 150), sizes)
    }

    @Test
    fun languageSwitchShowsTheEnglishStory() {
        val page = page(story("tourist-arrivals-rise-hoteliers-upbeat"))
        page.findViewById<View>(R.id.dLangDefault).performClick()
        val english = data.getNewDetailsData("tourist-arrivals-rise-hoteliers-upbeat", 1).await().newsdetails!!.title
        StartApp.until { title(page) == english }
        page.findViewById<View>(R.id.dLangEng).performClick()
        StartApp.until { title(page) == detail("tourist-arrivals-rise-hoteliers-upbeat").title }
    }

    @Test
    fun shareSendsTheStoryLink() {
        val page = page(story())
        page.findViewById<View>(R.id.dShare).performClick()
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
        val opened = (0 until list.childCount).map {
            list.getChildAt(it).performClick()
            started().getParcelableExtra<News>("_news_detail_model")!!
        }
        assertEquals(related.map { it.news_id }, opened.map { it.news_id })
        assertTrue(screen.isFinishing)
        val next = Robolectric.buildActivity(NewDetailsActivity::class.java,
            Intent(app, NewDetailsActivity::class.java).putExtra("_news_detail_model", opened[0] as android.os.Parcelable)).setup().get()
        assertEquals(related[0].title, title(page(next)))
    }

    @Test
    fun opensItsCategoryAuthorAndComments() {
        val page = page(story())
        page.findViewById<View>(R.id.tvAndNewsType).performClick()
        val category = Robolectric.buildActivity(CategoryActivity::class.java, started()).setup().get()
        StartApp.until { (category.findViewById<RecyclerView>(R.id.rvCategory).adapter?.itemCount ?: 0) > 0 }
        page.findViewById<View>(R.id.tv_and_news_date).performClick()
        val author = Robolectric.buildActivity(AuthorDetailActivity::class.java, started()).setup().get()
        StartApp.until { author.findViewById<android.widget.TextView>(R.id.tvAuthorName).text.isNotEmpty() }
        page.findViewById<View>(R.id.dComment).performClick()
        val comments = Robolectric.buildActivity(CommentActivity::class.java, started()).setup().get()
        StartApp.until { (comments.findViewById<RecyclerView>(R.id.rvComment).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun readingHistorySentAtATenthOfTheStory() {
        logIn()
        val page = page(story())
        val scroll = page.findViewById<NestedScrollView>(R.id.dScroll)
        StartApp.until { scroll.getChildAt(0).height > scroll.height }
        val range = scroll.getChildAt(0).height - scroll.height
        scroll.scrollTo(0, (range + 9) / 10)
        StartApp.until { data.getHistoryData().await().newslist.orEmpty().any { it.news_id == "1001" } }
    }

    @Test
    fun bookmarkAndRemoveLoggedIn() {
        logIn()
        val page = page(story())
        page.findViewById<View>(R.id.dBookmark).performClick()
        StartApp.until { page.findViewById<View>(R.id.dBookmarkSaved).isShown }
        assertTrue(data.getSavedData().await().newslist.orEmpty().any { it.news_id == "1001" })
        page.findViewById<View>(R.id.dBookmarkSaved).performClick()
        StartApp.until { page.findViewById<View>(R.id.dBookmark).isShown }
        assertTrue(data.getSavedData().await().newslist.orEmpty().none { it.news_id == "1001" })
    }

    @Test
    fun bookmarkLoggedOutAsksToLogIn() {
        val page = page(story())
        page.findViewById<View>(R.id.dBookmark).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }
}
