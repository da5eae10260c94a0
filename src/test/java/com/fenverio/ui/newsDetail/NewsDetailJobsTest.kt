/*
 * Drives the article screen's actions end to end under Robolectric against the stub news server:
 * live stories and their related rows, bookmarking with and without a login, the English switch,
 * font size and share, listening in the sticky player, the image viewer and writer page, and the
 * error row's retry. Each test launches the app and opens a story through NewsDetailTest's open,
 * which taps a row and builds the activity that tap started. The private helpers tap, confirm and
 * next then act on that screen, and each lets the main looper run after its step so the server's
 * replies arrive. The @After stops the stub server after every test.
 */
package com.fenverio.ui.newsDetail

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.services.RadioPlayService
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.ui.main.MainActivity
import com.google.gson.JsonParser
import com.fenverio.ui.newsDetail.NewsDetailTest.Companion.MONSOON
import com.fenverio.ui.newsDetail.NewsDetailTest.Companion.open
import com.fenverio.ui.newsDetail.NewsDetailTest.Companion.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** The article screen's jobs, each from a story opened from the home feed. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailJobsTest {
    /**
     * The title of a story reached both from the marathon live screen and from the home feed;
     * unlike MONSOON, it has an English version.
     */
    private val CRICKET = "क्रिकेट टोलीको ऐतिहासिक जित"

    @After
    fun stopServer() = NewsApiServer.stop()

    /**
     * A getter, so every use reads the application through RuntimeEnvironment and no field holds
     * it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun texts(screen: Activity) = StartApp.visibleTexts(screen.window.decorView)

    /**
     * The body is read from the WebView shadow's record of its last loadDataWithBaseURL call, so
     * it holds only what the screen loaded that way.
     */
    private fun body(screen: Activity) =
        shadowOf(screen.findViewById<WebView>(R.id.wb_news_description)).lastLoadDataWithBaseURL.data

    private fun tap(screen: Activity, id: Int) {
        StartApp.tap(screen.findViewById(id), 2)
    }

    private fun confirm() {
        // Presses the positive button of the most recent dialog; the cast throws when no dialog
        // was shown or when the latest one is not an AlertDialog.
        StartApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE), 2)
    }

    /** Starts the activity the app asked for last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun next(): Activity {
        // nextStartedActivity removes the intent from the shadow's queue, so each call takes the
        // next started activity; the !! fails the test when nothing was started.
        val intent = shadowOf(app).nextStartedActivity!!
        // setup runs the built activity through create, start and resume, and passing the intent
        // lets its extras reach the screen.
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        settle()
        return next
    }

    @Test
    fun liveStoryOpensTheLiveScreenAndItsRowsOpenTheirStories() {
        // Opening the marathon row from home lands on the live screen, not on the plain article
        // screen.
        val story = open(StartApp.launch(), "म्याराथनमा सयौं धावक")

        assertEquals(NewsDetailLiveActivity::class.java, story.javaClass)
        assertTrue("${texts(story)}", "म्याराथनमा सयौं धावक" in texts(story) && "लाइभ" in texts(story))
        assertTrue(body(story), "Hundreds of runners at the marathon" in body(story))
        // A related row on the live screen opens its own story.
        val related = open(story, CRICKET)
        assertTrue("${texts(related)}", CRICKET in texts(related))
        assertTrue(body(related), "Cricket team wins a historic match" in body(related))
    }

    @Test
    fun bookmarkAsksToLogInThenSavesShowsInSavedListAndRemoves() {
        val home = StartApp.launch()
        val story = open(home, MONSOON)
        // Without a stored login, the bookmark first asks the reader to log in; the dialog's
        // positive button reads Yes.
        tap(story, R.id.dBookmark)
        assertEquals("Yes", (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).text)
        confirm()
        val login = next() as LoginActivity
        login.findViewById<TextView>(R.id.etUsername).text = "reader@example.com"
        login.findViewById<TextView>(R.id.etUserPass).text = "secret123"
        tap(login, R.id.btnLogin)
        // The story is resumed by hand, so it runs its resume step after the login, as it would on
        // coming back to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(story)

        // Once logged in, a tap saves the story at once and swaps the icon to its saved form.
        tap(story, R.id.dBookmark)
        assertTrue(story.findViewById<View>(R.id.dBookmarkSaved).isShown)
        // Home's profile icon opens a screen whose bookmarked-articles entry opens the saved list,
        // and that list must contain the story.
        tap(home, R.id.ivProfile)
        tap(next(), R.id.bookmarkedArticleContainer)
        val saved = next()
        assertTrue("${texts(saved)}", MONSOON in texts(saved))

        // Removing the bookmark from the story swaps the icon back.
        tap(story, R.id.dBookmarkSaved)
        assertTrue(story.findViewById<View>(R.id.dBookmark).isShown)
    }

    /** On each article screen a story saved, then removed, shows that state again when it comes back to the front. */
    @Test
    fun savedOrRemovedStoryKeepsItsStateOnReturn() {
        val home = StartApp.launch() as MainActivity
        // Logs in directly against the stub server's login endpoint. Setting doOutput makes the
        // request a form POST. The returned token is stored so the story screens see a logged-in
        // reader without going through LoginActivity.
        val login = URL(Urls.BASE_URL + "login").openConnection() as HttpURLConnection
        login.doOutput = true
        login.outputStream.write("email=reader%40example.com&password=secret123".toByteArray())
        home.systemPrefManager.userAccessToken =
            JsonParser.parseString(login.inputStream.readBytes().decodeToString()).asJsonObject.get("token").asString
        try {
            // One story for each article screen: plain, live and opinion, the classes the other
            // tests find for these titles.
            for (title in listOf(MONSOON, "म्याराथनमा सयौं धावक", "जलवायु परिवर्तन र हाम्रो तयारी")) {
                // Each title is looked for from the top of the home list.
                home.findViewById<RecyclerView>(R.id.ervHome).scrollToPosition(0)
                settle(1)
                val story = open(home, title)
                // Each pair is the icon tapped and the icon expected after a pause and a resume:
                // save first, then remove.
                for ((tapped, shown) in listOf(R.id.dBookmark to R.id.dBookmarkSaved, R.id.dBookmarkSaved to R.id.dBookmark)) {
                    tap(story, tapped)
                    InstrumentationRegistry.getInstrumentation().callActivityOnPause(story)
                    InstrumentationRegistry.getInstrumentation().callActivityOnResume(story)
                    assertTrue("$title ${story.javaClass.simpleName}", story.findViewById<View>(shown).isShown)
                }
            }
        } finally {
            // Clears the stored token even when an assert above fails.
            home.systemPrefManager.userAccessToken = ""
        }
    }

    @Test
    fun englishSwitchFontSizeKeptAndShare() {
        val home = StartApp.launch()
        val story = open(home, MONSOON)
        // MONSOON has no English version, so the switch only shows a toast.
        tap(story, R.id.dEnglish)
        assertEquals("English version of this news is not available", ShadowToast.getTextOfLatestToast())
        // One font-size tap sets the body WebView's textZoom to 150.
        tap(story, R.id.dFontSize)
        assertEquals(150, story.findViewById<WebView>(R.id.wb_news_description).settings.textZoom)
        tap(story, R.id.dShare)
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must end with the story's permalink path and LocalDate.now() in ISO
        // form, so the expected value depends on the day the test runs.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/detail/monsoon-active-in-kathmandu-heavy-rain-warning/" + LocalDate.now()))

        // A story opened afterwards also starts at 150, so the chosen size carries over between
        // screens.
        val english = open(home, CRICKET)
        assertEquals(150, english.findViewById<WebView>(R.id.wb_news_description).settings.textZoom)
        tap(english, R.id.dEnglish)
        assertTrue("${texts(english)}", "Cricket team wins a historic match" in texts(english))
        tap(english, R.id.dNepali)
        assertTrue("${texts(english)}", CRICKET in texts(english))
        // Two more taps only check that the control keeps working past 150; the zoom they give is
        // not asserted.
        tap(english, R.id.dFontSize)
        tap(english, R.id.dFontSize)
    }

    @Test
    fun listenPlaysInTheStickyPlayerAndStopsFromPlayerAndNotification() {
        // Grants notifications and the foreground service, so the player service can run and post
        // its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE)
        val story = open(StartApp.launch(), "बाढी प्रभावितलाई राहत वितरण") as NewsDetailActivity
        // The sticky bar, or the mini-player that stands for it once the bar has been closed.
        val shown = { listOf(R.id.stickyPlayerInclude, R.id.draggableFrameLayout).any { story.findViewById<View>(it).isShown } }
        // The listen control hands the story's audio to the service and puts the story's title on
        // the sticky bar.
        tap(story, R.id.music_icon_play_container)
        assertEquals("बाढी प्रभावितलाई राहत वितरण", story.findViewById<TextView>(R.id.stickyTitle).text)
        // The service was handed the story's audio.
        assertTrue(shown() && story.radioPlayerService!!.audioFileToPlay.value!!.audioUrl.contains("/media/"))

        // The menu button asks to stop the audio; confirming must hide both the bar and the mini
        // player.
        tap(story, R.id.fabMenuActions)
        confirm()
        assertTrue(!shown())

        // Listening again, then an ACTION_STOP start command delivered straight to the service,
        // standing for the notification's stop, must hide the players too.
        tap(story, R.id.music_icon_play_container)
        assertTrue(shown())
        story.radioPlayerService!!.onStartCommand(Intent(app, RadioPlayService::class.java).setAction("ACTION_STOP"), 0, 1)
        settle(1)
        assertTrue(!shown())
    }

    @Test
    fun imagesOpenInTheViewerAndTheWriterOpensHisPage() {
        val story = open(StartApp.launch(), MONSOON)
        // The image container starts EPaperActivity with the article's image URLs in images_list;
        // the viewer is only checked, never built.
        tap(story, R.id.iv_and_news_image_container)
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(EPaperActivity::class.java.name, viewer.component!!.className)
        assertTrue("${viewer.extras}", viewer.getStringArrayListExtra("images_list")!!.any { it.endsWith("images/news-1.png") })

        // The writer's name on the story opens the writer's page.
        val writer = open(story, "अनिता राई")
        assertEquals(LekhakDetailActivity::class.java, writer.javaClass)
        assertTrue("${texts(writer)}", "अनिता राई" in texts(writer))
    }

    @Test
    fun errorRowRetryShowsTheStoryOnceTheServerAnswers() {
        val home = StartApp.launch()
        // Keeps the server's port from Urls.BASE_URL, then stops the server so the story's load
        // fails.
        val port = URL(Urls.BASE_URL).port
        NewsApiServer.stop()
        val story = open(home, MONSOON)
        settle(10)

        // The server comes back on the same port, so the Retry row's reload reaches it and the
        // story shows.
        NewsApiServer.start(port)
        StartApp.tapText(story.window.decorView, "Retry", 3)
        assertTrue("${texts(story)}", MONSOON in texts(story))
    }
}
