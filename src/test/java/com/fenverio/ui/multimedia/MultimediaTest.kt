package com.fenverio.ui.multimedia

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fenverio.ClockAudioTrack
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.model.News
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.audioAll.AudioAllActivity
import com.fenverio.ui.author.list.LekhekListActivity
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.common.custom.FullVideoViewActivity
import com.fenverio.ui.latest.LatestNewsActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The multimedia tab from the start: its tabs, the radio in every sticky player (the story screen's mini player), the videos. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockAudioTrack::class])
class MultimediaTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun eachTabShowsItsSections() {
        val main = openMultimedia()
        val radio = "रेडियो कान्तिपुर"; val tv = "कान्तिपुर टेलिभिजन"; val videoShow = "भिडियो रिपोर्ट"; val audio = "Audio article"
        assertTexts(main, shown = listOf(audio, videoShow), hidden = listOf(radio, tv))
        tab(main, R.id.RadioContainer)
        assertTexts(main, shown = listOf(radio, audio), hidden = listOf(tv))
        tab(main, R.id.TVContainer)
        assertTexts(main, shown = listOf(tv, audio), hidden = listOf(radio))
        tab(main, R.id.VideoContainer)
        assertTexts(main, shown = listOf(videoShow), hidden = listOf(radio, tv, audio))
        tab(main, R.id.AudioContainer)
        assertTexts(main, shown = listOf(audio), hidden = listOf(radio, tv, videoShow))
        // Scrolling the list through again leaves no more playback callbacks: recycled rows take theirs out.
        fun callbacks() = PlaybackManager.instance.audioPlayCallBacks.values.sumOf { it.size }
        val once = callbacks()
        repeat(2) { allTexts(main) }
        assertEquals(once, callbacks())
    }

    @Test
    fun radioPlaysAndEveryStickyPlayerShowsAndControlsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The reader allowed notifications; FOREGROUND_SERVICE is granted on install.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE)
        val main = openMultimedia()
        tab(main, R.id.RadioContainer)
        val service = main.radioPlayerService!!
        StartApp.tap(shown(main, R.id.ivAudioOff), 0)
        // Paused from the main sticky player as soon as it shows its pause (the stream may still load), the radio stops.
        StartApp.until { StartApp.onScreen(sticky(main).findViewById(R.id.pause)) }
        StartApp.tap(sticky(main).findViewById(R.id.pause), 3)
        assertEquals("रेडियो कान्तिपुर", title(main))
        assertTrue(StartApp.onScreen(sticky(main).findViewById(R.id.play)))
        assertFalse(service.isCurrentPlaying)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString("android.title") }
        assertTrue(notification.toString(), "रेडियो कान्तिपुर" in notification)
        // Played on from the main sticky player, it plays again.
        StartApp.tap(sticky(main).findViewById(R.id.play), 0)
        StartApp.until { service.isCurrentPlaying }

        // An audio article of the list plays next; every list screen's sticky player shows and controls it.
        val article = "पर्यटन क्षेत्रबाट राजस्व वृद्धि"
        tab(main, R.id.AudioContainer)
        StartApp.tap(shown(main, R.id.ivMute) { StartApp.row(it).findViewById<TextView>(R.id.tv_it_news_title)?.text?.trim() == article })
        assertEquals(article, service.audioFileToPlay.value!!.title)
        val screens = listOf(
            Intent(app, LatestNewsActivity::class.java),
            Intent(app, CategoryNewsActivity::class.java).putExtra("newsSlug", "sports"),
            Intent(app, SearchActivity::class.java).putExtra("isSearch", ""),
            Intent(app, LekhekListActivity::class.java),
            Intent(app, NewsDetailActivity::class.java)
                .putExtra("news_detail", News(news_id = "1001", permalink = "monsoon-active-in-kathmandu-heavy-rain-warning")),
            Intent(app, AudioAllActivity::class.java).putExtra("newsSlug", "cartoon"))
        for (intent in screens) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            StartApp.idle(1)
            val name = screen.javaClass.simpleName
            if (screen is NewsDetailActivity) {
                // The story screen keeps its sticky player gone and shows the mini player instead
                // (its tap, which asks to stop the article, is NewsDetailJobsTest's).
                assertFalse(name, sticky(screen).isShown)
                assertTrue(name, StartApp.onScreen(screen.findViewById(R.id.fabMenuActions)))
                continue
            }
            assertEquals(name, article, title(screen))
            // Its pause shows while the article plays; a tap on it pauses the article.
            StartApp.tap(sticky(screen).findViewById(R.id.pause))
            assertFalse(name, service.isCurrentPlaying)
            assertTrue(name, StartApp.onScreen(sticky(screen).findViewById(R.id.play)))
            // A touch on its seek bar half a minute from where it stands (a touch on the thumb takes
            // the thumb and moves nothing) moves the article there at once; its play goes on from there.
            val seekBar = sticky(screen).findViewById<android.widget.SeekBar>(R.id.seekBar)
            // The bar holds seconds, its length set by the screen's once-a-second update.
            StartApp.until { seekBar.max > 30 }
            val second = (seekBar.progress + 30) % seekBar.max
            touchAt(seekBar, second.toFloat() / seekBar.max)
            assertEquals(name, second * 1000L, service.currentPosition)
            StartApp.tap(sticky(screen).findViewById(R.id.play), 0)
            StartApp.until { service.isCurrentPlaying }
        }
    }

    @Test
    fun videosOpenInTheirPlayers() {
        val app = RuntimeEnvironment.getApplication()
        val main = openMultimedia()
        // The latest video is a YouTube link: it plays in the row's YouTube player view.
        assertTrue(StartApp.views(main.window.decorView, R.id.youtube_player_view).single() is YouTubePlayerView)
        // An episode card opens the full-screen player, whose toolbar button mutes it.
        StartApp.tap(shown(main, R.id.tv_video_title))
        val next = shadowOf(app).nextStartedActivity
        assertEquals("https://www.youtube.com/watch?v=vid301", next.getStringExtra("videoUrl"))
        val player = Robolectric.buildActivity(FullVideoViewActivity::class.java, next).setup().get()
        assertTrue("बाढीको दृश्य" in StartApp.visibleTexts(player.window.decorView))
        val toolbar = player.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tb)
        StartApp.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.last { it is android.widget.ImageView })
        assertEquals(0f, player.exoPlayer.volume)

        // The video show's See All lists its episodes; one opens in the same player.
        StartApp.tap(shown(main, R.id.tvHeaderSeeALl) { (it.parent as View).findViewById<TextView>(R.id.tvHeader).text == "भिडियो रिपोर्ट" })
        val episodes = Robolectric.buildActivity(AudioAllActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StartApp.idle(2)
        StartApp.tapText(episodes.window.decorView, "क्रिकेट विजय")
        assertEquals("https://www.youtube.com/watch?v=vid302", shadowOf(app).nextStartedActivity.getStringExtra("videoUrl"))
    }

    /** The screen's shown list. */
    private fun list(screen: Activity) = StartApp.views(screen.window.decorView, R.id.erView).first { it.isShown } as RecyclerView

    /** The first view with the id (and [match]) that shows whole, the screen's list scrolled to it. */
    private fun shown(screen: Activity, id: Int, match: (View) -> Boolean = { true }): View = StartApp.reach(list(screen), id, match)

    /** Every text the screen's list shows, read as it scrolls from its top to its end. */
    private fun allTexts(screen: Activity): Set<String> {
        val list = list(screen)
        list.scrollToPosition(0)
        StartApp.idle(1)
        val texts = mutableSetOf<String>()
        repeat(30) {
            texts += StartApp.visibleTexts(screen.window.decorView)
            if (!list.canScrollVertically(1)) return texts
            list.scrollBy(0, list.height / 2)
            StartApp.idle(1)
        }
        return texts
    }

    /** The sticky player's title, as shown. */
    private fun title(screen: Activity) =
        sticky(screen).findViewById<TextView>(R.id.stickyTitle).also { assertTrue(screen.javaClass.simpleName, StartApp.onScreen(it)) }.text.toString()

    /** A finger's touch on the seek bar's track at the fraction of its length, as a reader moves it there (the looper not run). */
    private fun touchAt(seekBar: android.widget.SeekBar, fraction: Float) {
        assertTrue(StartApp.onScreen(seekBar))
        val at = IntArray(2).also { seekBar.getLocationInWindow(it) }
        val x = at[0] + seekBar.paddingLeft + (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight) * fraction
        StartApp.touch(seekBar, x, at[1] + seekBar.height / 2f)
    }

    private fun sticky(screen: Activity): View = screen.findViewById(R.id.stickyPlayerInclude)

    private fun openMultimedia(): MainActivity {
        val main = StartApp.launch() as MainActivity
        StartApp.tap(main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById(R.id.multimediaFragment))
        StartApp.until { (main.findViewById<RecyclerView>(R.id.erView)?.adapter?.itemCount ?: 0) > 3 }
        return main
    }

    private fun tab(main: MainActivity, id: Int) = StartApp.tap(main.findViewById(id))

    private fun assertTexts(main: MainActivity, shown: List<String>, hidden: List<String>) {
        val texts = allTexts(main)
        shown.forEach { assertTrue("$it not in $texts", it in texts) }
        hidden.forEach { assertFalse("$it in $texts", it in texts) }
    }
}
