package com.fenverio

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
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
        User.getUser().destroy()
        NewsApiServer.stop()
    }

    /** The intent Utility.startDetailActivity builds, given to the paged screen that it names for older devices. */
    private fun <T : AbstractNewsDetailActivityHorizontal> start(permalink: String, date: String?, vertical: Class<*>, horizontal: Class<T>):
        ActivityController<T> {
        StartApp.server()
        val feed = Robolectric.buildActivity(Activity::class.java).setup().get()
        Utility.startDetailActivity(feed, permalink, date, 2, vertical, horizontal)
        val intent = Intent(shadowOf(feed).nextStartedActivity).setClass(feed, horizontal)
        return Robolectric.buildActivity(horizontal, intent).setup()
    }

    private fun <T : AbstractNewsDetailActivityHorizontal> open(permalink: String, date: String?, vertical: Class<*>, horizontal: Class<T>) =
        start(permalink, date, vertical, horizontal).get()

    /** The text of the view with the id on the pager's page, once the page shows it. */
    private fun pageText(screen: AbstractNewsDetailActivityHorizontal, page: Int, id: Int): String {
        StartApp.until { screen.adapter.getFragment(page)?.view?.findViewById<TextView>(id)?.text?.isNotEmpty() == true }
        return screen.adapter.getFragment(page)!!.requireView().findViewById<TextView>(id).text.toString()
    }

    @Test
    fun eachPageOffersTheNextStoryByDateWriterAndCategory() {
        val monsoon = "monsoon-active-in-kathmandu-heavy-rain-warning"
        val screens = listOf(
            Triple(NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java, "बागमतीमा खानेपानी आयोजना"),
            Triple(AuthorNextNewsActivity::class.java, AuthorNextNewsActivityHorizontal::class.java, "कोशी प्रदेशमा पर्यटन वर्ष"),
            Triple(CategoryNextNewsDetailActivity::class.java, CategoryNextNewsActivityHorizontal::class.java, "बाढी प्रभावितलाई राहत वितरण"))
        for ((vertical, horizontal, next) in screens) {
            val screen = open(monsoon, LocalDate.now().toString(), vertical, horizontal)
            assertEquals("काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी", pageText(screen, 0, R.id.textViewTitle))
            assertEquals(next, pageText(screen, 0, R.id.textViewTitleNextNews))

            screen.adapter.getFragment(0)!!.requireView().findViewById<View>(R.id.containerView).performClick()
            assertEquals(1, screen.viewPager.currentItem)
            assertEquals(next, pageText(screen, 1, R.id.textViewTitle))
        }
    }

    @Test
    fun trendingStoriesPageFromTheChosenOne() {
        StartApp.server()
        val trending = Api.getService().getTrending(Constants.URL_TRENDING).execute().body()!!
        TrendingService.getTrending()
        StartApp.until { TrendingModel.getInstance().getNewsListCycle(trending[0].permalink).size == trending.size }

        val screen = open(trending[1].permalink, null, NextNewsFromTrendingDetailActivityHorizontal::class.java,
            NextNewsFromTrendingDetailActivityHorizontal::class.java)
        StartApp.until { screen.newsIds.size == trending.size }
        assertEquals((trending.drop(1) + trending[0]).map { it.serverNewsId }, screen.newsIds)
        assertEquals(screen.getString(R.string.trending), screen.tvCategoryName.text.toString())
        assertEquals(trending[1].title, pageText(screen, 0, R.id.textViewTitle))
        // The reader swipes on.
        screen.viewPager.currentItem = 1
        assertEquals(trending[2].title, pageText(screen, 1, R.id.textViewTitle))
        assertEquals(trending[3].title, pageText(screen, 1, R.id.textViewTitleNextNews))
    }

    @Test
    fun theReadingHabitIsStoredAndSentWhenTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        ReadingModel.getInstance().delete()
        val controller = start("revenue-from-tourism-grows", LocalDate.now().toString(),
            NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java)
        val screen = controller.get()
        // The reader moves on through five stories.
        for (page in 0 until 4) {
            pageText(screen, page, R.id.textViewTitleNextNews)
            screen.adapter.getFragment(page)!!.requireView().findViewById<View>(R.id.containerView).performClick()
        }
        pageText(screen, 4, R.id.textViewTitle)
        controller.pause().stop().destroy()
        val intent = shadowOf(app).nextStartedService
        val read = intent.getParcelableArrayListExtra<ReadingAI>("newsIds")!!
        assertEquals(listOf(1017L, 1013L, 1033L, 1016L, 1009L), read.map { it.newsId })

        Robolectric.buildService(SaveNewsReadingHabitService::class.java, intent).create().startCommand(0, 1)
        // Sent: the server's clusters (one a hour) are kept, and the stored readings dropped.
        StartApp.until { User.getUser().getCurrentCluster(0) != null && ReadingModel.getInstance().all.isEmpty() }
        assertNotNull(User.getUser().getCurrentCluster(23))
    }

    @Test
    fun theNextCardsBookmarkSavesTheNextStory() {
        val screen = open("budget-presented-in-parliament", LocalDate.now().toString(),
            NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java)
        NewsDetailJavaGenerationTest.logIn()
        assertEquals("कोशी प्रदेशमा पर्यटन वर्ष", pageText(screen, 0, R.id.textViewTitleNextNews))
        assertFalse(NewsDetailJavaGenerationTest.savedOnServer("1029"))

        screen.adapter.getFragment(0)!!.requireView().findViewById<View>(R.id.bookMarkIcon).performClick()
        StartApp.until { NewsDetailJavaGenerationTest.savedOnServer("1029") }
        assertEquals(screen.getString(R.string.bookmarked), pageText(screen, 0, R.id.textViewBookMark))
    }

    @Test
    fun aStoryTheServerDoesNotHaveShowsNotFound() {
        val screen = open("no-such-story", LocalDate.now().toString(),
            NormalNextNewsDetailActivity::class.java, NormalNewsDetailActivityHorizontal::class.java)
        StartApp.until { screen.layoutNewsNotFound.visibility == View.VISIBLE }
        assertEquals(0, screen.newsIds.size)
    }
}
