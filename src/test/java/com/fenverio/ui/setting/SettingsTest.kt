/*
 * Robolectric tests that drive the settings screen, reached by tapping the home screen's profile
 * icon. Robolectric only records the intents the app starts and never launches their activities,
 * so each step pops the next intent with started, checks its class, and builds that activity from
 * it. The language test chains start screen, main screen and settings twice; the dark-mode test
 * reopens settings and a story from the same home screen. tearDown stops the server and restores
 * the JVM locale after every test.
 */
package com.fenverio.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.audioAll.AudioAllActivity
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.search.SearchActivity
import com.fenverio.ui.splash.StartingActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration
import java.util.Locale

/** The settings screen, opened from the home screen's profile icon after the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Read when the test instance is built, before any test switches language, so tearDown
     * restores the locale that was there before.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        // JUnit runs @After even when the test fails, so neither the server nor a switched locale
        // carries over into the next test.
        NewsApiServer.stop()
        // The language switch sets the JVM's default locale; later test classes expect the old one.
        Locale.setDefault(locale)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The intent the app started last, from the given class. */
    private fun started(type: Class<*>): Intent {
        // nextStartedActivity removes the intent from the shadow's queue, so successive calls
        // check the app's starts in order. The !! fails the test if the app started nothing.
        val intent = shadowOf(app).nextStartedActivity!!
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    /** Scrolls the view into its screen (as a reader's swipe does) and taps it at its centre. */
    private fun tap(view: View) {
        // With immediate set to true, the parents (a scrolling container, for instance) scroll the
        // whole view into sight at once, so rows below the fold can still be tapped.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartApp.tap(view)
    }

    private fun Activity.tap(id: Int) = tap(findViewById<View>(id))

    /** The language row's word, as shown. */
    private fun language(settings: Activity) =
        settings.findViewById<TextView>(R.id.tvLanguageMore).also { assertTrue(StartApp.onScreen(it)) }.text.toString()

    private fun settings(home: Activity): SettingActivity {
        // Several views can carry ivProfile in the home window; only the first one that is on
        // screen is tapped.
        tap(StartApp.views(home.window.decorView, R.id.ivProfile).first { StartApp.onScreen(it) })
        // setup() takes the settings screen built from the tap's intent through create, start and
        // resume, so its views are laid out before the test reads them.
        return Robolectric.buildActivity(SettingActivity::class.java, started(SettingActivity::class.java)).setup().get()
    }

    /**
     * Runs seconds × 10 rounds. Each round advances the paused main looper by 100 ms and then
     * sleeps 100 ms of real time, so work on other threads can post back. The default of 3 gives
     * 30 rounds, about 3 s of each.
     */
    private fun settle(seconds: Int = 3) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    @Test
    fun languageSwitchRestartsTheAppInTheOtherLanguage() {
        var settings = settings(StartApp.launch())
        // The app starts in Nepali; the label names the language to switch to.
        assertEquals("English", language(settings))

        // The start screen's date names its month in the language chosen (Devanagari for Nepali).
        for ((language, label, month) in listOf(Triple("en", "Nepali", Regex("[A-Za-z]{3}")), Triple("ne", "English", Regex("[\u0900-\u097F]+")))) {
            // The first round switches to English (the row then offers "Nepali" and the date shows
            // a three-letter Latin month). The second round switches back, with Devanagari in the
            // date.
            settings.tap(R.id.tvLanguageMore)
            // The settings screen closes itself when the language changes; the app restarts
            // through the start screen.
            assertTrue(settings.isFinishing)
            val start = Robolectric.buildActivity(StartingActivity::class.java, started(StartingActivity::class.java)).setup().get()
            val date = start.findViewById<TextView>(R.id.tvDate).also { assertTrue(StartApp.onScreen(it)) }.text.toString()
            // The date is passed as the assertion's message, so a failure shows the text that did
            // not match.
            assertTrue(date, month.containsMatchIn(date))
            // One second of looper time, enough for the start screen to start MainActivity, which
            // the next line expects.
            settle(1)
            val main = StartApp.follow(started(MainActivity::class.java))
            // locales[0] is the primary locale of the new main screen's resources.
            assertEquals(language, main.resources.configuration.locales[0].language)
            // Reassigned, so the next round taps the language row on the screen of the new
            // language.
            settings = settings(main)
            assertEquals(label, language(settings))
        }
    }

    @Test
    fun rowsOpenTheirScreens() {
        val settings = settings(StartApp.launch())
        for ((row, label) in listOf(R.id.tvPrivacyPolicy to "Privacy policy", R.id.tvTerms to "Terms of service")) {
            val view = settings.findViewById<TextView>(row)
            // The row's height is in the failure message, which shows whether the row was laid out
            // at zero size.
            assertTrue("$label ${view.height}", view.text == label && StartApp.onScreen(view))
        }

        for ((row, page) in listOf(R.id.tvPrivacyPolicy to "privacypolicy", R.id.tvTerms to "termsofservice")) {
            settings.tap(row)
            val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, started(CommonWebViewActivity::class.java))
                .setup().get()
            assertEquals("https://news.example/$page/", shadowOf(web.findViewById<WebView>(R.id.wbView)).lastLoadedUrl)
        }
        // Both rows open AudioAllActivity and differ only in the newsSlug extra.
        for ((row, slug) in listOf(R.id.bookmarkedArticleContainer to "saved_articles", R.id.notificationListContainer to "notification")) {
            settings.tap(row)
            assertEquals(slug, started(AudioAllActivity::class.java).getStringExtra("newsSlug"))
        }
        settings.tap(R.id.tvLogInContainer)
        started(LoginActivity::class.java)
        settings.tap(R.id.btnSignUp)
        started(SignUpActivity::class.java)
        val search = settings.findViewById<EditText>(R.id.tvSearch)
        search.setText("मनसुन")
        // This is the same editor action that the keyboard's search key fires. The typed query
        // reaches SearchActivity in the "isSearch" extra.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("मनसुन", started(SearchActivity::class.java).getStringExtra("isSearch"))
    }

    @Test
    fun storiesFollowTheDarkModeSwitchAndKeepTheFontSize() {
        val home = StartApp.launch()
        val settings = settings(home)
        settings.tap(R.id.scDarkModeMore)
        // Settings is closed and opened again from the same home screen. The switch must still be
        // checked, so its state outlives the activity.
        settings.finish()
        assertTrue(settings(home).findViewById<CompoundButton>(R.id.scDarkModeMore).isChecked)

        var story = openFirstStory(home)
        assertTrue(body(story).contains(DARK_BACKGROUND))
        val title = story.findViewById<TextView>(R.id.tv_and_news_title)
        // textSize is in pixels; dividing by scaledDensity gives sp. The title starts at 24 sp,
        // and one tap on dFontSize takes it to 32 sp (tolerance 0.01).
        assertEquals(24f, title.textSize / story.resources.displayMetrics.scaledDensity, 0.01f)
        StartApp.tap(story.findViewById(R.id.dFontSize))
        assertEquals(32f, title.textSize / story.resources.displayMetrics.scaledDensity, 0.01f)
        story.finish()

        story = openFirstStory(home)
        val again = story.findViewById<TextView>(R.id.tv_and_news_title)
        // A newly opened story shows 32 sp, so the chosen size outlasts the story screen.
        assertEquals(32f, again.textSize / story.resources.displayMetrics.scaledDensity, 0.01f)
    }

    private fun openFirstStory(home: Activity): Activity {
        // Reads the home feed straight from the server over HTTP, flattens every section's
        // newslist, and takes the first article's title. NewsDetailTest.open then opens that story
        // from the home screen.
        val title = JsonParser.parseString(URL(Urls.BASE_URL + "home").readText()).asJsonObject
            .getAsJsonArray("homeSection").flatMap { it.asJsonObject.getAsJsonArray("newslist") }
            .first().asJsonObject.get("title").asString
        return com.fenverio.ui.newsDetail.NewsDetailTest.open(home, title).also { assertTrue(it is NewsDetailActivity) }
    }

    private fun body(story: Activity) =
        shadowOf(story.findViewById<WebView>(R.id.wb_news_description)).lastLoadDataWithBaseURL.data

    /**
     * Matched as a substring of the story's HTML, so the exact spacing of the CSS text matters.
     */
    companion object {
        /** The page background of Utils.getCssDarkMode. */
        const val DARK_BACKGROUND = "background-color: #171717"
    }
}
