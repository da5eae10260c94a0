/*
 * Drives the paged news detail screens through their next-story cards, the trending cycle,
 * reading-habit sending, bookmarking and the not-found case, each against NewsApiServer. Every
 * screen is built by start: it starts the server, lets Utility.startDetailActivity build the
 * intent from a bare Activity, and gives that intent to the named horizontal class. The helpers
 * shows and tapOnPage wait on the main looper through StartApp.until and idle, since answers
 * arrive on other threads. After each test, stopServer tears down the user and the server, so each
 * test starts the server again.
 */
package com.fenverio

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.fenverio.apiservice.Api
import com.fenverio.apiservice.TrendingService
import com.fenverio.databasemodel.ReadingModel
import com.fenverio.databasemodel.TrendingModel
import com.fenverio.model.ReadingAI
import com.fenverio.service.SaveNewsReadingHabitService
import com.fenverio.stubs.NewsApiServer
import com.fenverio.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate

/**
 * The Java generation's paged (horizontal) news detail screens against the stand-in server: each page
 * shows a story and a card for the next, which the reader taps to move on.
 */
@RunWith(RobolectricTestRunner::class)
class NextNewsJavaGenerationTest {

    @After
    fun stopServer() {
        // The user is torn down before the server stops, so a login or clusters from one test are
        // not carried into the next.
        User.getUser().destroy()
        NewsApiServer.stop()
    }

    /** The intent Utility.startDetailActivity builds, given to the paged screen that it names for older devices. */
    private fun <T : AbstractNewsDetailActivityHorizontal> start(permalink: String, date: String?, vertical: Class<*>, horizontal: Class<T>):
        ActivityController<T> {
        // The server starts first, so Urls.BASE_URL points at it before the detail screen makes
        // its first request.
        StartApp.server()
        // The plain Activity only calls the utility; its shadow records the intent it would start.
        val feed = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utility.startDetailActivity(feed, permalink, date, 2, vertical, horizontal)
        // The recorded intent is copied with its extras, and setClass sends it to the given
        // horizontal class, whichever class the utility named.
        val intent = Intent(shadowOf(feed).nextStartedActivity).setClass(feed, horizontal)
        // setup runs create, start and resume; the controller is returned so a test can drive the
        // later lifecycle steps itself.
        return Robolectric.buildActivity(horizontal, intent).setup()
    }

    private fun <T : AbstractNewsDetailActivityHorizontal> open(permalink: String, date: String?, vertical: Class<*>, horizontal: Class<T>) =
        start(permalink, date, vertical, horizontal).get()

    /** Waits until the screen shows [text] (scrolling the page in front down to it). */
    private fun shows(screen: Activity, text: String) = StartApp.scrollTo(screen.window.decorView, text)

    /** Scrolls the page down to the view with the id on it, as the reader does, and taps it. */
    private fun tapOnPage(screen: AbstractNewsDetailActivityHorizontal, page: Int, id: Int) {
        // The adapter's fragment can be null, or have no view yet, until the pager has made that
        // page, so both are waited for.
        StartApp.until { screen.viewPager.currentItem == page && screen.adapter.getFragment(page)?.view != null }
        // The page's root view is taken to be the NestedScrollView that scrolls the story and its
        // card.
        val scroller = screen.adapter.getFragment(page)!!.requireView() as NestedScrollView
        val target = scroller.findViewById<View>(id)
        // The next story's title fills in once its answer is in.
        val title = scroller.findViewById<TextView>(R.id.textViewTitleNextNews)
        // Measuring the target before the card's answer is in could give a position that moves
        // once the card fills in.
        StartApp.until { title.text.isNotEmpty() }
        // The target's rect is moved into the scroller's content coordinates. With a top of 1800
        // and a scroller 800 high, it scrolls to 1400, which puts the target's top at mid-height.
        val at = Rect().also { target.getDrawingRect(it); scroller.offsetDescendantRectToMyCoords(target, it) }
        scroller.scrollTo(0, at.top - scroller.height / 2)
        // One second of looper time lets the scroll settle; StartApp.tap checks that the target's
        // centre shows before it touches.
        StartApp.idle(1)
        StartApp.tap(target)
    }

    @Test
    fun eachPageOffersTheNextStoryByDateWriterAndCategory() {
        val monsoon = "monsoon-active-in-kathmandu-heavy-rain-warning"
        // Each triple is the vertical class, the horizontal class, and the title of the next story
        // expected from the same opening story under that ordering.
        val screens = listOf(
            Triple(NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java, "बागमतीमा खानेपानी आयोजना"),
            Triple(AuthorNextNewsActivity::class.java, AuthorNextNewsActivityHorizontal::class.java, "कोशी प्रदेशमा पर्यटन वर्ष"),
            Triple(CategoryNextNewsDetailActivity::class.java, CategoryNextNewsActivityHorizontal::class.java, "बाढी प्रभावितलाई राहत वितरण"))
        for ((vertical, horizontal, next) in screens) {
            val screen = open(monsoon, LocalDate.now().toString(), vertical, horizontal)
            shows(screen, "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी")
            // The next story's card, below the story: a tap on it moves on.
            StartApp.tapText(screen.window.decorView, next)
            // The pager is already on page 1 here, because tapText idles a second after the touch.
            assertEquals(1, screen.viewPager.currentItem)
            StartApp.until { screen.adapter.getFragment(1)?.view?.let { StartApp.findText(it, next) } != null }
        }
    }

    @Test
    fun trendingStoriesPageFromTheChosenOne() {
        StartApp.server()
        // The trending list is fetched directly for the expected order. TrendingService then fills
        // TrendingModel in the background, and the wait lasts until the cycle from the first entry
        // holds every story.
        val trending = Api.getService().getTrending(Constants.URL_TRENDING).execute().body()!!
        TrendingService.getTrending()
        StartApp.until { TrendingModel.getInstance().getNewsListCycle(trending[0].permalink).size == trending.size }

        val screen = open(trending[1].permalink, null, NextNewsFromTrendingDetailActivityHorizontal::class.java,
            NextNewsFromTrendingDetailActivityHorizontal::class.java)
        StartApp.until { screen.newsIds.size == trending.size }
        // The ids start at the opened story and wrap around: for a list a, b, c, d, opening b
        // gives b, c, d, a.
        assertEquals((trending.drop(1) + trending[0]).map { it.serverNewsId }, screen.newsIds)
        shows(screen, screen.getString(R.string.trending))
        shows(screen, trending[1].title)
        // The reader swipes on.
        screen.viewPager.setCurrentItem(1, false)
        StartApp.idle(1)
        shows(screen, trending[2].title)
        shows(screen, trending[3].title)
    }

    @Test
    fun theReadingHabitIsStoredAndSentWhenTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Stored readings are emptied first, so the final isEmpty check shows the send and the
        // list holds only this test's stories.
        ReadingModel.getInstance().delete()
        // start rather than open, to keep the controller for closing the screen below.
        val controller = start("revenue-from-tourism-grows", LocalDate.now().toString(),
            NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java)
        val screen = controller.get()
        // The reader moves on through five stories.
        for (page in 0 until 4) tapOnPage(screen, page, R.id.containerView)
        StartApp.until { screen.viewPager.currentItem == 4 }
        // Closing the screen starts SaveNewsReadingHabitService; the app's shadow keeps that
        // intent without running it.
        controller.pause().stop().destroy()
        val intent = shadowOf(app).nextStartedService
        val read = intent.getParcelableArrayListExtra<ReadingAI>("newsIds")!!
        assertEquals(listOf(1017L, 1013L, 1033L, 1016L, 1009L), read.map { it.newsId })

        // The service is run here by hand from the captured intent, with flags 0 and start id 1.
        Robolectric.buildService(SaveNewsReadingHabitService::class.java, intent).create().startCommand(0, 1)
        // Sent: the server's clusters (one a hour) are kept, and the stored readings dropped.
        StartApp.until { User.getUser().getCurrentCluster(0) != null && ReadingModel.getInstance().all.isEmpty() }
        // The hour-0 check above and this hour-23 check cover both ends of the day's clusters.
        assertNotNull(User.getUser().getCurrentCluster(23))
    }

    @Test
    fun theNextCardsBookmarkSavesTheNextStory() {
        val screen = open("budget-presented-in-parliament", LocalDate.now().toString(),
            NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java)
        // The login comes after the screen opens and before the bookmark tap.
        NewsDetailJavaGenerationTest.logIn()
        shows(screen, "कोशी प्रदेशमा पर्यटन वर्ष")
        assertFalse(NewsDetailJavaGenerationTest.savedOnServer("1029"))

        // The bookmark icon sits on page 0's next-story card, so the save is for the next story.
        tapOnPage(screen, 0, R.id.bookMarkIcon)
        StartApp.until { NewsDetailJavaGenerationTest.savedOnServer("1029") }
        shows(screen, screen.getString(R.string.bookmarked))
    }

    @Test
    fun aStoryTheServerDoesNotHaveShowsNotFound() {
        val screen = open("no-such-story", LocalDate.now().toString(),
            NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java)
        StartApp.until { StartApp.findText(screen.window.decorView, screen.getString(R.string.news_not_found)) != null }
        // No ids are loaded when the server has no such story.
        assertEquals(0, screen.newsIds.size)
    }
}
