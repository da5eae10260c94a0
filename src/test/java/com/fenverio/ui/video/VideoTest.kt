/*
 * Robolectric tests for the video list, shown both by VideoActivity and by VideoFragment inside a
 * bare AppCompatActivity. StartApp.server starts NewsApiServer before each test, and it is stopped
 * after. The rows helper waits until a title is on screen and then returns the visible views with
 * a given id. The tests tap those views and check the intents started, the dialog shown, or which
 * of the save and saved icons a row shows. MoreTest.logIn supplies a signed-in reader, and the
 * stubs.tokenTtlSeconds property makes the token expire.
 */
package com.fenverio.ui.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.News
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.more.MoreTest
import com.fenverio.ui.newDetails.NewDetailsActivity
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
import org.robolectric.shadows.ShadowDialog

/** The older video list (VideoActivity, and VideoFragment in a plain activity) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The app component's data object; the expiry test polls its login state.
     */
    private val data get() = MasterApplication.component(app).data()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() {
        // Cleared so that the zero lifetime set by the expiry test does not log out readers in
        // later tests.
        System.clearProperty("stubs.tokenTtlSeconds")
        NewsApiServer.stop()
    }

    /** The views with the id in the list's rows that show on screen, once the rows have loaded. */
    private fun rows(screen: Activity, id: Int): List<View> {
        // The rows fill in only after the server answers. Without this wait the filter below could
        // return an empty list, and first() would throw.
        StartApp.until { StartApp.views(screen.window.decorView, R.id.tvVideoTitle).any { StartApp.onScreen(it) } }
        return StartApp.views(screen.window.decorView, id).filter { StartApp.onScreen(it) }
    }

    @Test
    fun listOpensStorySharesAndAsksALoggedOutReaderToLogIn() {
        val videos = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        val title = rows(videos, R.id.tvVideoTitle).first() as TextView
        assertTrue(title.text.isNotBlank())

        StartApp.tap(title)
        val story = shadowOf(app).nextStartedActivity
        assertEquals(NewDetailsActivity::class.java.name, story.component!!.className)
        // A title tap starts NewDetailsActivity with the row's News parcelable, whose title must
        // equal the tapped text.
        assertEquals(title.text, story.getParcelableExtra<News>("_news_detail_model")!!.title)

        StartApp.tap(rows(videos, R.id.videoShare).first())
        // The share tap starts a chooser. The actual share intent is wrapped in its EXTRA_INTENT,
        // and the shared text is a link.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("http"))

        StartApp.tap(rows(videos, R.id.videoSave).first())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // For a logged-out reader, the dialog appears and the save icon stays in place rather than
        // switching to saved.
        assertTrue(StartApp.views(videos.window.decorView, R.id.videoSave).first().isShown)
    }

    @Test
    fun aLoggedInReaderBookmarksAndRemovesAVideo() {
        MoreTest.logIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before rows looks for
        // them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, VideoFragment()).commitNow()
        // The save icon's parent is the row, so the save and saved icons are then looked up within
        // that one row.
        val row = rows(host, R.id.videoSave).first().parent as View
        StartApp.tap(row.findViewById(R.id.videoSave))
        StartApp.until { StartApp.onScreen(row.findViewById(R.id.videoSaved)) }
        assertFalse(row.findViewById<View>(R.id.videoSave).isShown)
        // The list opened again marks that one video as saved from its first showing.
        val again = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        again.supportFragmentManager.beginTransaction().add(android.R.id.content, VideoFragment()).commitNow()
        // Exactly one saved icon is on screen in the second list: the video bookmarked above.
        assertEquals(1, rows(again, R.id.videoSaved).size)
        // This taps the saved icon in the first host's row, which removes the bookmark and brings
        // back the save icon.
        StartApp.tap(row.findViewById(R.id.videoSaved))
        StartApp.until { StartApp.onScreen(row.findViewById(R.id.videoSave)) }
    }

    @Test
    fun anExpiredTokenLogsTheReaderOut() {
        MoreTest.logIn()
        // A lifetime of 0 makes the logged-in token count as expired; the short sleep puts the
        // clock past the login time.
        System.setProperty("stubs.tokenTtlSeconds", "0")
        Thread.sleep(5)
        val videos = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        val row = rows(videos, R.id.videoSave).first().parent as View
        StartApp.tap(row.findViewById(R.id.videoSave))
        // The save call with the expired token must end with the reader logged out.
        StartApp.until { !data.isLoggedIn() }
        StartApp.idle(1)
        // The bookmark did not take: the row still offers save and hides saved.
        assertTrue(StartApp.onScreen(row.findViewById(R.id.videoSave)))
        assertFalse(row.findViewById<View>(R.id.videoSaved).isShown)
    }
}
