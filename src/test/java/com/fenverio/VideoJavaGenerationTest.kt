/*
 * Robolectric tests of the older video screens. The first fetches the video list synchronously
 * through Api.getService(), so its expectations follow whatever NewsApiServer returns. It then
 * taps a title in VideoFragment and follows the started intent into VideoPlayerDetailActivity's
 * list of other videos. The second starts a story's detail screen, taps its play button, and
 * drives VideoPlayerActivity through full screen and back. Each test starts the server itself;
 * stopServer shuts it down after each one.
 */
package com.fenverio

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.apiservice.Api
import com.fenverio.fragment.VideoFragment
import com.fenverio.fragment.VideoPlayerSmallFragment
import com.fenverio.stubs.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The Java generation's videos against the stand-in server; the YouTube player is a stand-in that plays nothing. */
@RunWith(RobolectricTestRunner::class)
class VideoJavaGenerationTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    /**
     * Only the child views laid out now, in layout order; this is not the adapter's items, so
     * index 0 is the top visible row.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun aVideoOfTheListOpensInThePlayerWithTheOthersBelow() {
        StartApp.server()
        // execute() makes the call on this thread, so the titles are known before any screen is
        // built.
        val videos = Api.getService().videos.execute().body()!!
        // No built screen hosts the video list: a plain activity does.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().also { it.get().setTheme(R.style.AppTheme) }
            .start().resume().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, VideoFragment()).commitNow()
        // Taps the second video; the player should then open with that video at its head.
        StartApp.tapText(host.window.decorView, videos[1].title)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoPlayerDetailActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(VideoPlayerDetailActivity::class.java, intent).setup().get()
        val more = player.supportFragmentManager.findFragmentById(R.id.videoList) as VideoPlayerSmallFragment
        val moreList = more.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The one playing heads the list, the other videos follow under their heading.
        StartApp.until { moreList.adapter!!.itemCount == videos.size + 1 }
        StartApp.until { rows(moreList).isNotEmpty() }
        assertEquals(videos[1].title, StartApp.findText(rows(moreList)[0], videos[1].title)?.text.toString())
        // Another video of the list, tapped, heads it in turn.
        StartApp.tapText(player.window.decorView, videos[0].title)
        // Scrolls back to the top, so the first laid-out row is the head of the list when it is
        // checked.
        moreList.scrollToPosition(0)
        StartApp.until { rows(moreList).isNotEmpty() && StartApp.findText(rows(moreList)[0], videos[0].title) != null }
    }

    @Test
    fun aStorysPlayButtonOpensThePlayerScreen() {
        StartApp.server()
        val feed = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts the detail screen for a story dated three days ago, which the server serves with
        // a video.
        Utility.startNormalDetailActivity(feed, "cricket-coach-appointed", LocalDate.now().minusDays(3).toString())
        val detail = Robolectric.buildActivity(NormalNextNewsDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        StartApp.until { detail.recyclerView.childCount > 0 }
        // The play button of the first row of the story's detail list.
        StartApp.tap(detail.recyclerView.getChildAt(0).findViewById(R.id.imageViewPlay))
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("https://www.youtube.com/watch?v=yt1020", intent.getStringExtra("videoUrl"))

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        StartApp.idle(1)
        // Turned to landscape the player goes full screen; back first leaves it, then the screen.
        player.onFullscreen(true)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // The first back press leaves full screen and returns to portrait, and the activity does
        // not finish.
        player.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        assertFalse(player.isFinishing)
        player.onBackPressed()
        assertTrue(player.isFinishing)
    }
}
