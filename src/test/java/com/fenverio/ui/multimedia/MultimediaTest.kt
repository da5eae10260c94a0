package com.fenverio.ui.multimedia

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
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

/** The multimedia tab from the start: its tabs, the radio in every sticky player, the videos. */
@RunWith(RobolectricTestRunner::class)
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
    }

    @Test
    fun radioPlaysAndEveryStickyPlayerShowsAndControlsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The reader allowed notifications; FOREGROUND_SERVICE is granted on install.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE)
        val main = openMultimedia()
        tab(main, R.id.RadioContainer)
        val service = main.radioPlayerService!!
        StartApp.views(main.window.decorView, R.id.ivAudioOff).first().performClick()
        // Paused at once from the main sticky player, the radio stays where it was.
        sticky(main).findViewById<View>(R.id.pause).performClick()
        StartApp.idle(3)
        assertEquals("रेडियो कान्तिपुर", sticky(main).findViewById<TextView>(R.id.stickyTitle).text.toString())
        assertTrue(sticky(main).findViewById<View>(R.id.play).isShown)
        assertTrue(service.currentPosition < service.duration)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString("android.title") }
        assertTrue(notification.toString(), "रेडियो कान्तिपुर" in notification)
        // Played on from the main sticky player, it goes on. Robolectric's audio track takes any
        // amount at once, so a step may play all that is loaded: it plays, or its position has moved.
        val pausedAt = service.currentPosition
        sticky(main).findViewById<View>(R.id.play).performClick()
        StartApp.until { service.isCurrentPlaying || service.currentPosition > pausedAt }

        // An audio article of the list plays next; every screen's sticky player shows and controls it.
        val article = "पर्यटन क्षेत्रबाट राजस्व वृद्धि"
        tab(main, R.id.AudioContainer)
        val row = StartApp.views(main.window.decorView, R.id.tv_it_news_title).first { (it as TextView).text.trim() == article }
        (row.parent as View).findViewById<View>(R.id.ivMute).performClick()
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
            assertEquals(name, article, sticky(screen).findViewById<TextView>(R.id.stickyTitle).text.toString())
            sticky(screen).findViewById<View>(R.id.pause).performClick()
            StartApp.idle(1)
            assertFalse(name, service.isCurrentPlaying)
            assertTrue(name, sticky(screen).findViewById<View>(R.id.play).isShown)
            // A drag of its seek bar to 0:20 moves the paused article there; its play goes on from there.
            val seekBar = sticky(screen).findViewById<android.widget.SeekBar>(R.id.seekBar)
            assertTrue(name, seekBar.isShown)
            shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 20, true)
            StartApp.until { service.currentPosition == 20_000L }
            sticky(screen).findViewById<View>(R.id.play).performClick()
            StartApp.until { service.isCurrentPlaying || service.currentPosition > 20_000L }
        }
    }

    @Test
    fun videosOpenInTheirPlayers() {
        val app = RuntimeEnvironment.getApplication()
        val main = openMultimedia()
        // The latest video is a YouTube link: it plays in the row's YouTube player view.
        assertTrue(StartApp.views(main.window.decorView, R.id.youtube_player_view).single() is YouTubePlayerView)
        // An episode card opens the full-screen player, whose toolbar button mutes it.
        row(StartApp.views(main.window.decorView, R.id.tv_video_title).first()).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals("https://www.youtube.com/watch?v=vid301", next.getStringExtra("videoUrl"))
        val player = Robolectric.buildActivity(FullVideoViewActivity::class.java, next).setup().get()
        assertTrue("बाढीको दृश्य" in StartApp.visibleTexts(player.window.decorView))
        val toolbar = player.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tb)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.last { it is android.widget.ImageView }.performClick()
        assertEquals(0f, player.exoPlayer.volume)

        // The video show's See All lists its episodes; one opens in the same player.
        val header = StartApp.views(main.window.decorView, R.id.tvHeader).first { (it as TextView).text == "भिडियो रिपोर्ट" }
        (header.parent as View).findViewById<View>(R.id.tvHeaderSeeALl).performClick()
        val episodes = Robolectric.buildActivity(AudioAllActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StartApp.tall(episodes.findViewById(R.id.erView))
        StartApp.until { "क्रिकेट विजय" in StartApp.visibleTexts(episodes.window.decorView) }
        row(StartApp.views(episodes.window.decorView, R.id.tvShowTitleAndEpisode).first { (it as TextView).text == "क्रिकेट विजय" }).performClick()
        assertEquals("https://www.youtube.com/watch?v=vid302", shadowOf(app).nextStartedActivity.getStringExtra("videoUrl"))
    }

    /** The list row that holds the view. */
    private fun row(view: View): View = if (view.parent is androidx.recyclerview.widget.RecyclerView) view else row(view.parent as View)

    private fun sticky(screen: Activity): View = screen.findViewById(R.id.stickyPlayerInclude)

    private fun openMultimedia(): MainActivity {
        val main = StartApp.launch() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.multimediaFragment
        StartApp.until { (main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.erView)?.adapter?.itemCount ?: 0) > 3 }
        StartApp.tall(main.findViewById(R.id.erView))
        return main
    }

    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        StartApp.idle(1)
    }

    private fun assertTexts(main: MainActivity, shown: List<String>, hidden: List<String>) {
        val texts = StartApp.visibleTexts(main.window.decorView)
        shown.forEach { assertTrue("$it not in $texts", it in texts) }
        hidden.forEach { assertFalse("$it in $texts", it in texts) }
    }
}
