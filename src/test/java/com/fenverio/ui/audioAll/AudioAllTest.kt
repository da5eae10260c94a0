package com.fenverio.ui.audioAll

import android.content.Intent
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

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun open(slug: String): AudioAllActivity {
        val screen = Robolectric.buildActivity(AudioAllActivity::class.java,
            Intent(app, AudioAllActivity::class.java).putExtra("newsSlug", slug)).setup().get()
        StartApp.tall(screen.findViewById(R.id.erView))
        StartApp.idle(1)
        return screen
    }

    private fun openMultimedia(main: MainActivity) {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.multimediaFragment
        StartApp.until { (main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.erView)?.adapter?.itemCount ?: 0) > 3 }
        StartApp.tall(main.findViewById(R.id.erView))
    }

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
        val header = StartApp.views(main.window.decorView, R.id.tvHeader).first { (it as TextView).text == "Audio article" }
        (header.parent as View).findViewById<View>(R.id.tvHeaderSeeALl).performClick()
        val next = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals("Audio Articles", next.getStringExtra("newsSlug"))
        val screen = Robolectric.buildActivity(AudioAllActivity::class.java, next).setup().get()
        StartApp.tall(screen.findViewById(R.id.erView))
        StartApp.until { "बाढी प्रभावितलाई राहत वितरण" in texts(screen) }
        assertTrue(texts(screen).containsAll(listOf("पर्यटन क्षेत्रबाट राजस्व वृद्धि", "स्थानीय तहको निर्वाचन मिति घोषणा")))
    }

    @Test
    fun showEpisodesPlayAndAnEmptyShowListsNone() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = StartApp.launch() as MainActivity
        openMultimedia(main)
        // The first show's episode card plays the episode.
        val card = StartApp.views(main.window.decorView, R.id.tv_fmt_news_title).first { (it as TextView).text == "पहिलो कथा" }
        (card.parent as View).findViewById<View>(R.id.ivMute).performClick()
        assertEquals("पहिलो कथा", main.radioPlayerService!!.audioFileToPlay.value!!.title)

        // The show's See All lists its episodes; an episode's play plays it.
        val episodes = seeAll(main)
        assertEquals("episode-कान्तिपुर कथा-21", episodes.intent.getStringExtra("newsSlug"))
        StartApp.until { texts(episodes).containsAll(listOf("कान्तिपुर कथा", "पहिलो कथा", "दोस्रो कथा")) }
        val row = StartApp.views(episodes.window.decorView, R.id.ivMute).last()
        row.performClick()
        assertEquals("दोस्रो कथा", episodes.radioPlayerService!!.audioFileToPlay.value!!.title)

        // A show with no episodes yet: its tab has only See All, whose list is empty, with no error.
        var tab: View = StartApp.views(main.window.decorView, 23).single()
        while (tab !is com.google.android.material.tabs.TabLayout.TabView) tab = tab.parent as View
        tab.performClick()
        StartApp.idle(1)
        val empty = texts(seeAll(main))
        assertEquals("नयाँ कार्यक्रम", empty.first())
        assertTrue(empty.toString(), empty.none { it.startsWith("Episode") || it == "Server Error" })
    }

    private fun seeAll(main: MainActivity): AudioAllActivity {
        // The See All card closes the show's carousel: the reader scrolls to it.
        carousels(main.window.decorView).forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        StartApp.idle(1)
        StartApp.views(main.window.decorView, R.id.seeAll).first { it.isShown }.performClick()
        val screen = Robolectric.buildActivity(AudioAllActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StartApp.tall(screen.findViewById(R.id.erView))
        StartApp.idle(1)
        return screen
    }

    @Test
    fun cartoonsOpenInTheImageViewer() {
        StartApp.launch()
        val screen = open("cartoon")
        assertTrue(texts(screen).containsAll(listOf("Cartoons", "बजेटको भारी झोला", "मनसुनको मार")))
        StartApp.views(screen.window.decorView, R.id.iv_fmt_news_image).first().performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(EPaperActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringArrayListExtra("images_list")!!.single().endsWith("images/cartoon-1.png"))
        // There it fills the screen's image slider.
        val viewer = Robolectric.buildActivity(EPaperActivity::class.java, next).setup().get()
        StartApp.until { StartApp.views(viewer.window.decorView, R.id.eachImage).isNotEmpty() }
    }

    @Test
    fun savedArticlesAskALoggedOutReaderToLogIn() {
        val main = StartApp.launch()
        val logged = open("saved_articles")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        assertFalse(texts(logged).contains("संसदमा बजेट पेस"))
        assertEquals("Saved", texts(logged).first())

        val login = URL(Urls.BASE_URL + "login").openConnection() as HttpURLConnection
        login.doOutput = true
        login.outputStream.write("email=reader%40example.com&password=secret123".toByteArray())
        (main as MainActivity).systemPrefManager.userAccessToken =
            JsonParser.parseString(login.inputStream.readBytes().decodeToString()).asJsonObject.get("token").asString
        try {
            val saved = texts(open("saved_articles"))
            assertTrue(saved.toString(), saved.containsAll(listOf("सरकारी अस्पतालमा निःशुल्क स्वास्थ्य शिविर", "संसदमा बजेट पेस")))
        } finally {
            main.systemPrefManager.userAccessToken = ""
        }
    }

    @Test
    fun notificationInboxAndTopicsKeptPerDevice() {
        StartApp.launch()
        assertTrue(texts(open("notification")).containsAll(listOf("Notifications", "काठमाडौंमा मनसुन सक्रिय, भारी वर्षाको चेतावनी")))

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-19")
        val topics = open("notification_setting")
        val switches = StartApp.views(topics.window.decorView, R.id.scNotiSelectTitle).map { it as CompoundButton }
        assertEquals(listOf(true, false, false), switches.map { it.isChecked })
        switches[1].performClick()
        switches[0].performClick()
        StartApp.idle(2)
        val kept = StartApp.views(open("notification_setting").window.decorView, R.id.scNotiSelectTitle)
            .map { (it as CompoundButton).isChecked }
        assertEquals(listOf(false, true, false), kept)
    }
}
