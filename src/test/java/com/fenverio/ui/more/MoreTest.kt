package com.fenverio.ui.more

import com.fenverio.StartApp
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.facebook.internal.FacebookInitProvider
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.data.model.UserModel
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.horoscope.HoroscopeActivity
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity
import com.fenverio.ui.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The older account menu (MoreActivity, and MoreFragment in a plain activity) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = MasterApplication.component(app).data()

    @Before
    fun startServer() {
        // The manifest's provider initialises Facebook's SDK before the app, as on a device (its logout needs it).
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    /** Taps the control as a finger does (scrolled into view first) and returns the screen it started. */
    private fun click(screen: Activity, id: Int): Intent {
        tapOn(screen, id)
        return shadowOf(app).nextStartedActivity
    }

    private fun tapOn(screen: Activity, id: Int) {
        val view = screen.findViewById<View>(id)
        if (!StartApp.onScreen(view)) view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartApp.idle(1)
        StartApp.tap(view)
    }

    private fun shows(screen: Activity, id: Int) = StartApp.onScreen(screen.findViewById(id))

    /** The app's own store, which its screens read the session and language from. */
    private val appStore get() = com.fenverio.data.preference.PreferenceLab(app)

    private fun Intent.opens(screen: Class<*>) = assertEquals(screen.name, component!!.className)

    private fun dialogButton(which: Int) {
        StartApp.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(which))
    }

    @Test
    fun loggedOutMenuOpensTheAccountScreensAndSwitchesLanguage() {
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        assertTrue(shows(more, R.id.tvLogIn))
        assertFalse(shows(more, R.id.tvLogOut))
        assertFalse(shows(more, R.id.tvChangePass))

        click(more, R.id.btnSignUp).run { opens(SignUpActivity::class.java); assertEquals(1, getIntExtra("action_back", 0)) }
        click(more, R.id.tvLogIn).opens(LoginActivity::class.java)
        click(more, R.id.imageCreate).opens(LoginActivity::class.java)
        click(more, R.id.tvHoroscope).opens(HoroscopeActivity::class.java)
        click(more, R.id.tvHoroscopeMore).opens(ChooseHoroscopeActivity::class.java)
        assertTrue(click(more, R.id.tvPrivacyPolicy).dataString!!.endsWith("/privacypolicy/"))
        assertTrue(click(more, R.id.tvTerms).dataString!!.endsWith("/termsofservice/"))

        val box = more.findViewById<EditText>(R.id.tvSearch)
        box.setText("बजेट")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = shadowOf(app).nextStartedActivity.apply { opens(SearchActivity::class.java); assertEquals("बजेट", getStringExtra("_Search")) }
        assertEquals("", box.text.toString())
        // The search screen opens with the typed text in its own box (the missing "isSearch" stopped it).
        val results = Robolectric.buildActivity(SearchActivity::class.java, search).setup().get()
        val searchBox = results.findViewById<EditText>(R.id.tvSearch)
        assertTrue(StartApp.onScreen(searchBox))
        assertEquals("बजेट", searchBox.text.toString())

        // The switch is labelled with the other language; the choice is the app's language.
        val language = more.findViewById<TextView>(R.id.tvLanguageMore)
        assertEquals(more.getString(R.string.nepali), language.text)
        tapOn(more, R.id.tvLanguageMore)
        assertEquals("ne", appStore.getStringPreference("Eng"))
        assertEquals(more.getString(R.string.english), language.text)
        tapOn(more, R.id.tvLanguageMore)
        assertEquals("en", appStore.getStringPreference("Eng"))
        assertEquals("en", data.gLetLanguage())
        assertEquals(more.getString(R.string.nepali), language.text)

        // Notification settings want a logged-in reader: the dialog offers the login screen.
        tapOn(more, R.id.abNoti)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        shadowOf(app).nextStartedActivity.opens(LoginActivity::class.java)

        // Back after a switch opens the main screen afresh and leaves this one, so back there leaves the app.
        more.onBackPressed()
        shadowOf(app).nextStartedActivity.opens(MainActivity::class.java)
        assertTrue(more.isFinishing)
    }

    /** Logged in on the app's login screen, More counts the reader in; its log-out logs the app out too. */
    @Test
    fun loggedInOnTheAppsLoginScreenTheMenuChangesPasswordOpensSettingsAndLogsOutOfTheApp() {
        com.fenverio.ui.older.OlderNewsDetailTest.logInOnTheAppsScreen()
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        StartApp.idle(1)
        assertTrue(StartApp.visibleTexts(more.window.decorView).contains("Test Reader"))
        assertFalse(shows(more, R.id.tvLogIn))
        click(more, R.id.tvChangePass).opens(ChangePasswordActivity::class.java)
        click(more, R.id.abNoti).opens(NotificationSettingActivity::class.java)

        tapOn(more, R.id.tvLogOut)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(data.isLoggedIn())
        assertEquals("", appStore.userAccessToken)
        assertTrue(shows(more, R.id.tvLogIn))
        assertTrue(more.findViewById<View>(R.id.layoutSignUp).isShown)
    }

    /** The older generation's log-in counts on the app's screens, and the app's log-out on More. */
    @Test
    fun olderLogInShowsOnTheAppsSettingsAndTheAppsLogOutOnMore() {
        // Nothing stored yet reads as no login, in both stores.
        assertNull(data.getUserData())
        assertNull(appStore.loginResponseModel)
        logIn()
        // The cached login gives back the details the log-in stored.
        assertEquals("reader@example.com", data.getUserData()!!.user_details.email)
        val settings = Robolectric.buildActivity(com.fenverio.ui.setting.SettingActivity::class.java).setup().get()
        assertTrue(settings.findViewById<View>(R.id.tvLogOutContainer).isShown)
        assertFalse(settings.findViewById<View>(R.id.tvLogInContainer).isShown)
        // The app's log-out (its settings dialog's "log out") clears the app's store.
        appStore.preferences.edit().clear().apply()
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        assertTrue(shows(more, R.id.tvLogIn))
        assertFalse(shows(more, R.id.tvLogOut))
        assertFalse(data.isLoggedIn())
    }

    @Test
    fun theFragmentLogsOutAtOnce() {
        logIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreFragment()).commitNow()
        StartApp.idle(1)
        assertTrue(shows(host, R.id.tvLogOut))
        click(host, R.id.tvHoroscopeMore).opens(ChooseHoroscopeActivity::class.java)
        tapOn(host, R.id.tvLogOut)
        assertFalse(data.isLoggedIn())
        assertTrue(shows(host, R.id.tvLogIn))
    }

    companion object {
        /** Runs the main looper until the wait succeeds (the older data layer answers on it). */
        fun awaitOn(wait: (Long, TimeUnit) -> Boolean) {
            for (round in 0 until 400) {
                shadowOf(Looper.getMainLooper()).idle()
                if (wait(50, TimeUnit.MILLISECONDS)) return
            }
            throw AssertionError("no answer in 20 seconds")
        }

        /** Logs the reader in through the older generation's own login. */
        fun logIn() {
            val data = MasterApplication.component(RuntimeEnvironment.getApplication()).data()
            val observer = data.login(UserModel("reader@example.com", "secret123")).test()
            awaitOn(observer::await)
            observer.assertNoErrors()
        }
    }
}
