/*
 * Builds HoroscopeActivity and CommentActivity through Robolectric, as the system would start
 * them. It checks that each shows its list and can call its presenter. It also checks that
 * MasterApplication.component hands both the app and the screen the same AppData instance. The
 * server is started before each test and stopped after it.
 */
package com.fenverio.base

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.horoscope.HoroscopeActivity
import com.fenverio.ui.newDetails.comment.CommentActivity
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older screens start as the system starts them, each handed the one graph the running app built. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensStartTest {

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun olderScreensComeUpWithTheirPresentersFromTheAppsGraph() {
        val app = RuntimeEnvironment.getApplication()
        // Taken from the application before any screen exists, so the comparison below shows the
        // screens reuse it and do not build their own.
        val data = MasterApplication.component(app).data()

        val horoscope = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        StartApp.idle(1)
        assertTrue(horoscope.findViewById<View>(R.id.recyclerViewHoroscope).isShown)
        // The presenter is called directly; the test passes only if the injected presenter answers
        // without throwing.
        horoscope.presenter.getHoroscopeIndex()

        // The comment screen reads the story's id and date from these two extras.
        val intent = Intent(app, CommentActivity::class.java).putExtra("_NEWS_ID", "1").putExtra("_NEWS_DATE", "2024-01-01")
        val comments = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        StartApp.idle(1)
        assertTrue(StartApp.onScreen(comments.findViewById(R.id.rvComment)))
        // The same graph serves every screen: one AppData for the whole app.
        assertSame(data, MasterApplication.component(comments).data())
        comments.presenter.getCommentList("1")
    }
}
