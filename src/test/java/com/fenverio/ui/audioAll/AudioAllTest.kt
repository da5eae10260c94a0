/*
 * Drives AudioAllActivity, the see-all list, in each mode its newsSlug extra selects: audio
 * articles, a show's episodes, cartoons, saved articles, the notification inbox and notification
 * topics. Some tests reach it the way a reader does, from MainActivity's multimedia tab, by
 * capturing the started intent and building the activity from it. Others build it directly with a
 * slug through open. StartApp helpers do the tapping, idling, scrolling and text lookup, and
 * shown, showsAll and seeAll find views by scrolling the visible list. NewsApiServer is stopped
 * after each test.
 */
package com.fenverio.ui.audioAll

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** The see-all screen in each mode the app opens it with, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AudioAllTest {

    /**
     * A getter, so each use reads the application Robolectric holds for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = NewsApiServer.stop()

    /**
     * setup takes the screen through create, start and resume, then StartApp.idle(1) lets its
     * first load arrive before the caller reads the list.
     */
    private fun open(slug: String): AudioAllActivity {
        val screen = Robolectric.buildActivity(AudioAllActivity::class.java,
            Intent(app, AudioAllActivity::class.java).putExtra("newsSlug", slug)).setup().get()
        StartApp.idle(1)
        return screen
    }

    private fun openMultimedia(main: MainActivity) {
        // Selects the multimedia item in the bottom navigation, then waits until the visible list
        // has more than three rows, so the sections the tests look for have loaded.
        StartApp.tap(main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById(R.id.multimediaFragment))
        StartApp.until { (main.findViewById<RecyclerView>(R.id.erView)?.adapter?.itemCount ?: 0) > 3 }
    }

    /** The first view with the id (and [match]) that shows whole, the screen's list scrolled to it. */
    private fun shown(screen: Activity, id: Int, match: (View) -> Boolean = { true }): View =
        StartApp.reach(StartApp.views(screen.window.decorView, R.id.erView).first { it.isShown } as RecyclerView, id, match)

    /** Whether the screen shows each text, its list scrolled to it. */
    private fun showsAll(screen: Activity, texts: List<String>) = texts.all {
        (StartApp.views(screen.window.decorView, R.id.erView).first { v -> v.isShown } as RecyclerView).scrollToPosition(0)
        // Idling after the jump to the top lets the list lay out first, so each text is searched
        // for from the first row down.
        StartApp.idle(1)
        // runCatching turns a text that StartApp.scrollTo cannot reach into false instead of an
        // exception, and all stops at the first missing text.
        runCatching { StartApp.scrollTo(screen.window.decorView, it) }.isSuccess
    }

    /**
     * Collects every Epoxy Carousel in the view tree, depth first and in child order, including
     * carousels nested inside other groups.
     */
    private fun carousels(view: View): List<com.airbnb.epoxy.Carousel> = when (view) {
        is com.airbnb.epoxy.Carousel -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { carousels(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(screen: AudioAllActivity) = StartApp.visibleTexts(screen.window.decorView)

    @Test
    fun audioArticlesFromTheMultimediaSeeAll() {
        val main = StartApp.launch() as MainActivity
        openMultimedia(main)
        // Among the See All buttons, picks the one whose sibling header reads Audio article.
        StartApp.tap(shown(main, R.id.tvHeaderSeeALl) { (it.parent as View).findViewById<TextView>(R.id.tvHeader).text == "Audio article" })
        // Drains the recorded starts and keeps the last one, so earlier starts from the launch are
        // skipped; last throws if nothing was recorded.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals("Audio Articles", next.getStringExtra("newsSlug"))
        val screen = Robolectric.buildActivity(AudioAllActivity::class.java, next).setup().get()
        StartApp.idle(2)
        assertTrue(showsAll(screen, listOf("बाढी प्रभावितलाई राहत वितरण", "पर्यटन क्षेत्रबाट राजस्व वृद्धि", "स्थानीय तहको निर्वाचन मिति घोषणा")))
    }

    @Test
    fun showEpisodesPlayAndAnEmptyShowListsNone() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = StartApp.launch() as MainActivity
        openMultimedia(main)
        // The first show's episode card plays the episode.
        StartApp.tap(shown(main, R.id.ivMute) { StartApp.row(it).findViewById<TextView>(R.id.tv_fmt_news_title)?.text == "पहिलो कथा" })
        assertEquals("पहिलो कथा", main.radioPlayerService!!.audioFileToPlay.value!!.title)

        // The show's See All lists its episodes; an episode's play plays it.
        val episodes = seeAll(main)
        // The episodes slug joins episode, the show's name and its id with hyphens, here show 21.
        assertEquals("episode-कान्तिपुर कथा-21", episodes.intent.getStringExtra("newsSlug"))
        StartApp.idle(2)
        assertTrue(showsAll(episodes, listOf("कान्तिपुर कथा", "पहिलो कथा", "दोस्रो कथा")))
        // The second episode is picked by its title appearing anywhere in its row, and the
        // episodes screen's own radioPlayerService must report it.
        StartApp.tap(shown(episodes, R.id.ivMute) { StartApp.findText(StartApp.row(it), "दोस्रो कथा") != null })
        assertEquals("दोस्रो कथा", episodes.radioPlayerService!!.audioFileToPlay.value!!.title)

        // A show with no episodes yet: its tab has only See All, whose list is empty, with no error.
        var tab: View = shown(main, 23)
        // Climbs from the view found for 23 through its parents to the enclosing TabView, which is
        // the part that takes the tap.
        while (tab !is com.google.android.material.tabs.TabLayout.TabView) tab = tab.parent as View
        StartApp.tap(tab)
        val empty = texts(seeAll(main))
        // The empty show's screen still shows the show's name first, with no Episode rows and no
        // Server Error text.
        assertEquals("नयाँ कार्यक्रम", empty.first())
        assertTrue(empty.toString(), empty.none { it.startsWith("Episode") || it == "Server Error" })
    }

    private fun seeAll(main: MainActivity): AudioAllActivity {
        // The See All card closes the show's carousel: the reader scrolls the screen down to the
        // carousel and the carousel to its end.
        val list = StartApp.views(main.window.decorView, R.id.erView).first { it.isShown } as RecyclerView
        // Starts from the top so the search walks down the whole screen.
        list.scrollToPosition(0)
        StartApp.idle(1)
        var card: View? = null
        // Runs up to 30 rounds. Each round scrolls every carousel to its last card, looks for a
        // See All card that is wholly visible, and otherwise scrolls the page down a third of its
        // height, so about ten screen heights are covered.
        for (step in 0 until 30) {
            carousels(main.window.decorView).forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            StartApp.idle(1)
            card = StartApp.views(main.window.decorView, R.id.seeAll).firstOrNull { StartApp.whole(it) }
            if (card != null) break
            list.scrollBy(0, list.height / 3)
            StartApp.idle(1)
        }
        // error throws IllegalStateException when no round found the card.
        StartApp.tap(card ?: error("no See All on screen"))
        val screen = Robolectric.buildActivity(AudioAllActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StartApp.idle(2)
        return screen
    }

    @Test
    fun cartoonsOpenInTheImageViewer() {
        StartApp.launch()
        val screen = open("cartoon")
        assertTrue("Cartoons" in texts(screen) && showsAll(screen, listOf("बजेटको भारी झोला", "मनसुनको मार")))
        StartApp.tap(shown(screen, R.id.iv_fmt_news_image))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(EPaperActivity::class.java.name, next.component!!.className)
        // The intent carries a list of exactly one image, whose entry ends with the cartoon's path
        // on the server.
        assertTrue(next.getStringArrayListExtra("images_list")!!.single().endsWith("images/cartoon-1.png"))
        // There it fills the screen's image slider.
        val viewer = Robolectric.buildActivity(EPaperActivity::class.java, next).setup().get()
        // The viewer is built from the same intent, and until keeps idling until its slider has at
        // least one eachImage view.
        StartApp.until { StartApp.views(viewer.window.decorView, R.id.eachImage).isNotEmpty() }
    }

    @Test
    fun savedArticlesAskALoggedOutReaderToLogIn() {
        val main = StartApp.launch()
        val logged = open("saved_articles")
        // A logged-out reader opening saved articles gets an AlertDialog. Its negative button
        // dismisses it, after which no saved story is listed and the heading reads Saved.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        StartApp.tap(dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE))
        assertFalse(texts(logged).contains("संसदमा बजेट पेस"))
        assertEquals("Saved", texts(logged).first())

        // Logs in with a direct form POST to the server and stores the returned token in the
        // preferences, skipping the login screen.
        val login = URL(Urls.BASE_URL + "login").openConnection() as HttpURLConnection
        login.doOutput = true
        // The at-sign in the form value is percent-encoded, as form encoding requires.
        login.outputStream.write("email=reader%40example.com&password=secret123".toByteArray())
        (main as MainActivity).systemPrefManager.userAccessToken =
            JsonParser.parseString(login.inputStream.readBytes().decodeToString()).asJsonObject.get("token").asString
        // The finally clears the stored token whether the check passes or fails.
        try {
            val saved = open("saved_articles")
            assertTrue(texts(saved).toString(), showsAll(saved, listOf("सरकारी अस्पतालमा निःशुल्क स्वास्थ्य शिविर", "संसदमा बजेट पेस")))
        } finally {
            main.systemPrefManager.userAccessToken = ""
        }
    }

    @Test
    fun notificationInboxAndTopicsKeptPerDevice() {
        StartApp.launch()
        val inbox = open("notification")
        assertTrue("Notifications" in texts(inbox) && showsAll(inbox, listOf("काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी")))

        // The topic choices are kept per device, so ANDROID_ID is set before the topics screen
        // opens.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-19")
        val topics = open("notification_setting")
        val switches = StartApp.views(topics.window.decorView, R.id.scNotiSelectTitle).map { it as CompoundButton }
        // The device starts with only the first topic on. Turning the second on and the first off,
        // then reopening the screen, must read back false, true, false, which shows the choices
        // were stored.
        assertEquals(listOf(true, false, false), switches.map { it.isChecked })
        StartApp.tap(switches[1])
        StartApp.tap(switches[0], 2)
        val kept = StartApp.views(open("notification_setting").window.decorView, R.id.scNotiSelectTitle)
            .map { (it as CompoundButton).isChecked }
        assertEquals(listOf(false, true, false), kept)
    }

    @Test
    fun aShowWithADigitInItsNameListsItsOwnEpisodes() {
        StartApp.launch()
        // The See All slug the multimedia tab builds for show 22 were it named "अर्थ संवाद 2082".
        val episodes = open("episode-अर्थ संवाद 2082-22")
        StartApp.idle(2)
        // Expects the heading to keep the name with its digits and show 22's episode to be listed,
        // so only the part after the last hyphen serves as the id.
        assertEquals("अर्थ संवाद 2082", texts(episodes).first())
        assertTrue(texts(episodes).toString(), showsAll(episodes, listOf("बजेट छलफल")))
    }
}
