/*
 * Tests the vertical news detail screens by opening them the way feeds do. open builds a plain
 * Activity to act as the feed and runs one of Utility's start methods on it. It then takes the
 * intent Robolectric recorded and builds whichever AbstractNewsDetailActivity subclass that intent
 * names. Tests wait on visible text or on the adapter's items through titles, tap buttons, and
 * read the intents those taps start from the shadows. The companion talks to the server over
 * HttpURLConnection to log in and to check bookmarks. Network tests switch the shadow
 * ConnectivityManager's active network together with the server. The @After hook clears the User
 * and stops the server.
 */
package com.fenverio

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.fenverio.apiservice.Api
import com.fenverio.apiservice.RecommendationService
import com.fenverio.databasemodel.RecommendModel
import com.fenverio.endlessrecycler.EndlessRecyclerAdapter
import com.fenverio.model.Author
import com.fenverio.model.tablemodel.BookmarkNews
import com.fenverio.model.tablemodel.NewsDetailInterface
import com.fenverio.stubs.NewsApiServer
import com.fenverio.user.User
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** The Java generation's vertical news detail screens, started as their feeds start them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailJavaGenerationTest {

    @After
    fun stopServer() {
        User.getUser().destroy()
        NewsApiServer.stop()
    }

    /** Starts the screen that [start] asks a feed to open and returns it with its intent. */
    private fun open(start: (Activity) -> Unit): AbstractNewsDetailActivity {
        StartApp.server()
        // A plain Activity plays the feed, and only the intent it is asked to start is used.
        val feed = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(feed)
        // Pops the intent the feed started; if the start method started nothing, the !! fails
        // here.
        val intent = shadowOf(feed).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AbstractNewsDetailActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * orEmpty turns a missing item list into an empty one; each item is cast to
     * NewsDetailInterface, so any item that isn't a story would throw.
     */
    private fun titles(detail: AbstractNewsDetailActivity) =
        detail.newsAdapter.itemList.orEmpty().map { (it as NewsDetailInterface).title }

    private fun today() = LocalDate.now().toString()

    private fun shows(screen: Activity, text: String) = StartApp.findText(screen.window.decorView, text) != null

    companion object {
        /** A POST form to the server; its answer as JSON. */
        fun post(url: String, form: String): JsonObject {
            // Setting doOutput makes this a POST, and writing the form sends it. The answer must
            // parse as a JSON object, or the call throws.
            val c = URL(url).openConnection() as HttpURLConnection
            c.doOutput = true
            c.outputStream.use { it.write(form.toByteArray()) }
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        }

        /** Logs the seed's reader in, keeping what LoginActivity keeps of the server's answer. */
        fun logIn() {
            val answer = post(Constants.BASE_URL_LOGIN + "login", "email=reader@example.com&password=secret123")
            // Copies only the token and user_details.id, the fields the detail screens use.
            User.getUser().setAccessToken(answer["token"].asString).setId(answer["user_details"].asJsonObject["id"].asString)
                .setUserType(User.USER_NORMAL)
        }

        /**
         * Asks about user 501 and reads the boolean stored under the news id; if that key is
         * missing, asBoolean throws.
         */
        fun savedOnServer(newsId: String) =
            post(Constants.BASE_URL + "kantipur/v2/checkissavednews", "user_id=501&news_ids=$newsId")[newsId].asBoolean
    }

    @Test
    fun storyOpensFromItsPermalink() {
        val detail = open { Utility.startNormalDetailActivity(it, "monsoon-active-in-kathmandu-heavy-rain-warning", today()) }
        // The normal start method picks NormalNextNewsDetailActivity.
        assertEquals(NormalNextNewsDetailActivity::class.java, detail.javaClass)
        StartApp.until { StartApp.findText(detail.window.decorView, "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी") != null }
        // Each story row holds its WebView as the first child of webViewContainer, and the first
        // such row is the story that was opened.
        val story = StartApp.views(detail.window.decorView, R.id.webViewContainer)
            .map { (it as FrameLayout).getChildAt(0) as WebView }.first()
        // The shadow WebView records the HTML given to loadDataWithBaseURL, which holds the
        // story's body paragraph.
        assertTrue(shadowOf(story).lastLoadDataWithBaseURL.data.contains("<p>काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी ।</p>"))
    }

    @Test
    fun nextStoriesFollowTheStoryByDateWriterAndCategory() {
        val monsoon = "monsoon-active-in-kathmandu-heavy-rain-warning"
        // Pairs each start method with the title that should follow the monsoon story, next by
        // date, by writer and by category.
        val starts = listOf<Pair<(Activity) -> Unit, String>>(
            { a: Activity -> Utility.startNormalDetailActivity(a, monsoon, today()) } to "बागमतीमा खानेपानी आयोजना",
            { a: Activity -> Utility.startAuthorDetailActivity(a, monsoon, today()) } to "कोशी प्रदेशमा पर्यटन वर्ष",
            { a: Activity -> Utility.startCategoryDetailActivity(a, monsoon, today()) } to "बाढी प्रभावितलाई राहत वितरण")
        for ((start, next) in starts) {
            val detail = open(start)
            StartApp.until { shows(detail, "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी") }
            // The reader scrolls on past the end of the story to the next one.
            StartApp.scrollTo(detail.window.decorView, next)
            // The opened story comes first and the fetched one follows it.
            assertEquals(listOf("काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी", next), titles(detail).take(2))
        }
    }

    @Test
    fun recommendedStoriesRunOnFromTheChosenOne() {
        StartApp.server()
        // Fetches the default recommended list directly so the expected order is known.
        val recommended = Api.getService().getDefaultRecommendedNews(Constants.URL_GET_RECOMMEND_NEWS_DEFAULT).execute().body()!!
        RecommendationService.getRecommendedNews()
        // Waits until the local cycle that starts at the first permalink holds every recommended
        // story.
        StartApp.until { RecommendModel.getInstance().getNewsListCycle(recommended[0].permalink).size == recommended.size }

        val detail = open {
            Utility.startDetailActivity(it, recommended[1].permalink, null, 2,
                RecommendedNewsDetailActivity::class.java, RecommendedDetailNewsActivityHorizontal::class.java)
        }
        StartApp.until { shows(detail, recommended[1].title) }
        // Starting at index 1 wraps around: with recommended A, B, C the screen lists B, C, A.
        assertEquals((recommended.drop(1) + recommended[0]).map { it.title }, titles(detail))
        assertTrue(shows(detail, detail.getString(R.string.recommended)))
        StartApp.scrollTo(detail.window.decorView, recommended[2].title)
    }

    @Test
    fun storyButtonsShareAndOpenCommentsPhotosAndWriter() {
        val detail = open { Utility.startNormalDetailActivity(it, "travellers-stranded-as-highway-is-blocked", LocalDate.now().minusDays(1).toString()) }
        StartApp.until { detail.recyclerView.childCount > 0 && titles(detail).isNotEmpty() }
        val app = shadowOf(RuntimeEnvironment.getApplication())

        StartApp.tap(detail.buttonShare)
        // The share button starts a chooser, so the actual share intent is the one nested under
        // EXTRA_INTENT.
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The link is made from the story date with dashes turned into slashes, so YYYY-MM-DD
        // becomes YYYY/MM/DD, followed by the permalink.
        assertEquals(Constants.SHARE_URL + "news/" + LocalDate.now().minusDays(1).toString().replace('-', '/') +
            "/travellers-stranded-as-highway-is-blocked", share.getStringExtra(Intent.EXTRA_TEXT))

        StartApp.tap(detail.buttonComment)
        val comments = app.nextStartedActivity
        assertEquals(CommentActivity::class.java.name, comments.component!!.className)
        // 1002 is the server id of the story that was opened.
        assertEquals(1002L, comments.getLongExtra(Constants.ID, -1))
        // So does the comment box under the story.
        StartApp.tapText(detail.window.decorView, detail.getString(R.string.comment_in_nepali))
        assertEquals(1002L, app.nextStartedActivity.getLongExtra(Constants.ID, -1))
        // Scrolls back to the top and lets the looper run, so child 0 is the story row again after
        // the comment-box tap.
        detail.recyclerView.scrollToPosition(0)
        StartApp.idle(1)

        val row = detail.recyclerView.getChildAt(0)
        StartApp.tap(row.findViewById(R.id.imageViewDetail))
        StartApp.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The photo dialog is closed so that later taps reach the screen.
        ShadowDialog.getLatestDialog().dismiss()

        // The writer's name in the byline is a link.
        StartApp.tap(row.findViewById<TextView>(R.id.textViewAuthorPlace))
        val profile = app.nextStartedActivity
        assertEquals(OpedProfileActivity::class.java.name, profile.component!!.className)
        // The Author passed on is the story's writer, whose reporter id is 5.
        assertEquals("5", profile.getParcelableExtra<Author>(Author::class.java.simpleName)!!.reporterId)
    }

    @Test
    fun bookmarkOfALoggedInReaderIsSavedOnTheServer() {
        val detail = open { Utility.startNormalDetailActivity(it, "cabinet-expanded", today()) }
        // Logs in after the screen has opened; it is the tap that checks the login state.
        logIn()
        StartApp.until { detail.recyclerView.childCount > 0 && titles(detail).isNotEmpty() }
        // Makes sure story 1013 starts out unsaved, so the later wait shows that the tap saved it.
        assertFalse(savedOnServer("1013"))

        StartApp.tap(detail.buttonTextViewBookmark)
        StartApp.until { savedOnServer("1013") }
        // Once saved, the button's text changes to the bookmarked icon.
        StartApp.until { StartApp.findText(detail.buttonTextViewBookmark, detail.getString(R.string.bookmarked_icon)) != null }
    }

    @Test
    fun bookmarkLoggedOutAsksToLogInThenSaves() {
        val detail = open { Utility.startNormalDetailActivity(it, "foreign-currency-reserves-grow", today()) }
        StartApp.until { detail.recyclerView.childCount > 0 && titles(detail).isNotEmpty() }

        StartApp.tap(detail.buttonTextViewBookmark)
        // Logged out, the tap starts LoginActivity for a result with request code 1 and passes the
        // BookmarkNews for story 1016.
        val login = shadowOf(detail).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(1, login.requestCode)
        assertEquals(1016L, (login.intent.getSerializableExtra(BookmarkNews::class.java.simpleName) as BookmarkNews).serverNewsId)

        // The login screen hands its intent back with RESULT_OK once the reader has logged in.
        logIn()
        // Returns the same intent as the result data, so the BookmarkNews comes back and the
        // screen can save it.
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, login.intent)
        StartApp.until { savedOnServer("1016") }
    }

    @Test
    fun aStoryTheServerDoesNotHaveShowsNotFound() {
        val detail = open { Utility.startNormalDetailActivity(it, "no-such-story", today()) }
        StartApp.until { shows(detail, detail.getString(R.string.news_not_found)) }
        // The progress bar is hidden and no story is listed, so only the not-found message
        // remains.
        assertEquals(View.GONE, detail.progressBar.visibility)
        assertTrue(titles(detail).isEmpty())
    }

    @Test
    fun withoutNetworkTheScreenOffersToTryAgain() {
        StartApp.server()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Keeps the current network so it can be put back later in the test.
        val network = connectivity.activeNetworkInfo
        NewsApiServer.stop()
        // With no active network, the screen shows its no-internet message instead of trying the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val feed = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A story no screen has kept (tests in this JVM keep the ones they open and their next ones).
        Utility.startNormalDetailActivity(feed, "story-of-no-one", today())
        // Built straight from the recorded intent rather than through open, because open would
        // start the server again.
        val detail = Robolectric.buildActivity(NormalNextNewsDetailActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()
        StartApp.until { shows(detail, detail.getString(R.string.no_internet_msg)) }

        StartApp.server()
        // The server and the network both have to be back before the retry, or it would fail once
        // more.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The retry reaches the server, which has no such story.
        StartApp.tapText(detail.window.decorView, detail.getString(R.string.no_internet_msg))
        StartApp.until { shows(detail, detail.getString(R.string.news_not_found)) }
    }

    @Test
    fun theChainStopsAtTheLastStoryAndOffersToTryAgainOffline() {
        val oldest = "road-building-speeds-up-in-koshi"
        val last = open { Utility.startNormalDetailActivity(it, oldest, LocalDate.now().minusDays(3).toString()) }
        StartApp.until { titles(last).isNotEmpty() }
        // Each poll scrolls 2000 px further down, until the adapter reports that no further story
        // exists after the oldest one.
        StartApp.until { last.recyclerView.scrollBy(0, 2000); last.newsAdapter.scrollStatus == EndlessRecyclerAdapter.Status.NO_MORE_DATA }
        assertEquals(1, titles(last).size)

        // Offline the kept story shows, and the next one waits behind the list's error row.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        NewsApiServer.stop()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Reopens the same intent offline; the stored story shows, and loading the next one fails
        // and leaves the list in its error state.
        val offline = Robolectric.buildActivity(NormalNextNewsDetailActivity::class.java, last.intent).setup().get()
        StartApp.until { offline.recyclerView.scrollBy(0, 2000); offline.newsAdapter.scrollStatus == EndlessRecyclerAdapter.Status.ERROR_OCCURED }
        assertEquals(1, titles(offline).size)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        StartApp.server()
        // Tapping the error row's text retries the load, and with the server back the chain ends
        // at NO_MORE_DATA.
        StartApp.tapText(offline.window.decorView, offline.getString(R.string.error_msg))
        StartApp.until { offline.newsAdapter.scrollStatus == EndlessRecyclerAdapter.Status.NO_MORE_DATA }
    }
}
