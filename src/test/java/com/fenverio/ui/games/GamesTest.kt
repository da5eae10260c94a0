package com.fenverio.ui.games

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The games tab of the main screen, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    /** Taps the bottom bar's games tab. */
    private fun openGames(main: android.app.Activity) =
        StartApp.tap(main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById(R.id.gameFragment))

    @Test
    fun gamesTabShowsTheSectionsAndOpensEachGameWhereItsItemSays() {
        val main = StartApp.launch()
        openGames(main)
        val games = listOf("क्विज", "आजको क्विज", "खेल", "शब्द पजल", "सुडोकु")
        var texts = StartApp.visibleTexts(main.window.decorView)
        for (round in 0 until 300) {
            if (texts.containsAll(games)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            texts = StartApp.visibleTexts(main.window.decorView)
        }
        assertTrue(texts.toString(), texts.containsAll(games))

        fun tap(title: String): Intent {
            StartApp.tapText(main.window.decorView, title)
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // Web games play in the app's web view, which loads the game's page.
        val quiz = tap("आजको क्विज")
        assertEquals(CommonWebViewActivity::class.java.name, quiz.component!!.className)
        assertEquals(Urls.BASE_URL + "games/daily-quiz", quiz.getStringExtra("WEB_VIEW_INTENT"))
        assertEquals(Urls.BASE_URL + "games/word-puzzle", tap("शब्द पजल").getStringExtra("WEB_VIEW_INTENT"))
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, quiz).setup().get()
        assertEquals(Urls.BASE_URL + "games/daily-quiz", shadowOf(web.findViewById<WebView>(R.id.wbView)).lastLoadedUrl)
        // A game that is not a web game opens its link in the device's browser.
        tap("सुडोकु").let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Urls.BASE_URL + "games/sudoku", it.dataString)
        }
    }

    /** After a failed load, the error row's Retry and the pull to refresh load the games again, and the spinner stops. */
    @Test
    fun failedLoadComesBackByRetryAndByPull() {
        val main = StartApp.launch()
        val port = URL(Urls.BASE_URL).port
        NewsApiServer.stop()
        openGames(main)
        val shows = { text: String -> text in StartApp.visibleTexts(main.window.decorView) }
        StartApp.until { shows("Server Error") }
        NewsApiServer.start(port)
        StartApp.tap(StartApp.views(main.window.decorView, R.id.btnRetry).first { it.isShown })
        StartApp.until { shows("सुडोकु") }

        val refresh = StartApp.views(main.window.decorView, R.id.srlHome).first { it.isShown } as SwipeRefreshLayout
        for ((up, text) in listOf(false to "Server Error", true to "सुडोकु")) {
            if (up) NewsApiServer.start(port) else NewsApiServer.stop()
            StartApp.pull(refresh.findViewById(R.id.erView))
            StartApp.until { shows(text) && !refresh.isRefreshing }
        }
    }

    /** Back from the games tab brings the reader to the home feed, each time the tab is opened. */
    @Test
    fun backFromGamesShowsTheHomeFeedEachTime() {
        val main = StartApp.launch()
        repeat(2) {
            openGames(main)
            StartApp.until { "सुडोकु" in StartApp.visibleTexts(main.window.decorView) }
            main.onBackPressed()
            StartApp.idle(1)
            val texts = StartApp.visibleTexts(main.window.decorView)
            assertTrue(texts.toString(), "ई-पेपर" in texts && "सुडोकु" !in texts)
        }
    }
}
