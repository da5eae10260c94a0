/*
 * Walks the account flows from the home profile icon through SettingActivity into log-in, sign-up,
 * forgot-password and change-password, then log-out and deactivation. next captures each screen
 * the app starts, checks its class and builds it as the system would, so tests chain screens by
 * tapping and then calling next. Results are read from toasts, from the token and profile stored
 * in systemPrefManager, and from status, which posts straight to the server to see whether a token
 * is still accepted. until and toastAfter poll the main looper because server answers arrive
 * later. NewsApiServer is stopped after each test.
 */
package com.fenverio.ui.auth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.facebook.AccessToken
import com.facebook.Profile
import com.fenverio.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivity
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.base.BaseActivity
import com.fenverio.ui.setting.SettingActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Accounts from the start: settings (the home profile icon) → log in, sign up, forgot, change password, log out, deactivate. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    /**
     * Runs up to 100 rounds, each advancing the looper 100 ms before checking and then sleeping
     * 100 ms of real time. If no round succeeds, it throws an AssertionError naming what was
     * awaited.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out: $what")
    }

    /** Starts the activity the app asked for last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(type: Class<T>): T {
        // nextStartedActivity removes the intent from Robolectric's queue, so each call consumes
        // one start, and !! fails when the app started nothing.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun settings(): SettingActivity {
        // Launches the app and taps the first profile icon that is on screen, since more than one
        // view may carry that id.
        tap(StartApp.views(StartApp.launch().window.decorView, R.id.ivProfile).first { StartApp.onScreen(it) })
        return next(SettingActivity::class.java)
    }

    /** Scrolls the view into its screen (as a reader's swipe does) and taps it at its centre. */
    private fun tap(view: View, seconds: Int = 1) {
        // The rectangle covers the whole view in its own coordinates, and true asks for an
        // immediate scroll rather than an animated one.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartApp.tap(view, seconds)
    }

    private fun Activity.tap(id: Int, seconds: Int = 1) = tap(findViewById<View>(id), seconds)

    private fun shows(view: View) = StartApp.onScreen(view)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun toastAfter(action: () -> Unit): String {
        // Resetting drops earlier toasts, so only one raised after this point ends the wait. With
        // an empty action, as after a login tap, it catches the toast still on its way.
        ShadowToast.reset()
        action()
        until("a toast") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun login(settings: SettingActivity, email: String, password: String): LoginActivity {
        settings.tap(R.id.tvLogInContainer)
        val login = next(LoginActivity::class.java)
        login.type(R.id.etUsername, email)
        login.type(R.id.etUserPass, password)
        login.tap(R.id.btnLogin, 0) // its answer comes as a toast, which the caller waits for
        return login
    }

    /**
     * Posts a form straight to the server with the token in X-Authorization and returns only the
     * status. The tests expect 200 while the token is valid and 401 once the account is
     * deactivated.
     */
    private fun status(path: String, token: String, form: String): Int {
        val c = URL(Urls.BASE_URL + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("X-Authorization", token)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.responseCode
    }

    private val BaseActivity.token get() = systemPrefManager.userAccessToken

    /** Waits for the deactivation notice, then closes the screen within its four seconds, as a rotation does. */
    private fun closeOnNotice(screen: ActivityController<SettingActivity>, confirm: Dialog) {
        // The notice is the latest dialog that is showing and is not the confirmation dialog.
        until("the notice") { ShadowDialog.getLatestDialog().let { it !== confirm && it.isShowing } }
        screen.pause().stop().destroy()
        // Five seconds of looper time runs past the notice's four, so whatever the screen
        // scheduled runs after it has been destroyed; the callers then expect the stored token to
        // be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    @Test
    fun logInStoresTokenAndSettingsShowTheUser() {
        val settings = settings()
        // A wrong password leaves the token empty, and the toastAfter with no action waits for the
        // answer the login tap raises.
        val wrong = login(settings, "reader@example.com", "wrong-pass")
        assertEquals("Wrong email or password", toastAfter {})
        assertEquals("", wrong.token)

        val login = login(settings, "reader@example.com", "secret123")
        until("login closes") { login.isFinishing }
        assertTrue(login.token.isNotEmpty())
        // The first screen is recreated and a new one is built, so the user's name and the log-out
        // row must come from the stored user, not from the first instance.
        settings.recreate()
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue("Test Reader" in StartApp.visibleTexts(again.window.decorView))
        assertTrue(shows(again.findViewById(R.id.tvLogOutContainer)))
    }

    @Test
    fun loginFormRefusesEmptyOrBadlyFormedFields() {
        val settings = settings()
        settings.tap(R.id.tvLogInContainer)
        val login = next(LoginActivity::class.java)
        val button = login.findViewById<View>(R.id.btnLogin)
        // Each pair breaks one rule: empty email, an email with nothing after the at-sign, empty
        // password, and a short password. In each case the login button must stay disabled.
        for ((email, password) in listOf("" to "secret123", "reader@" to "secret123", "reader@example.com" to "", "reader@example.com" to "abc")) {
            login.type(R.id.etUsername, email)
            login.type(R.id.etUserPass, password)
            assertFalse("$email / $password", button.isEnabled)
        }
    }

    @Test
    fun signUpSendsThePasswordAndTheAccountLogsIn() {
        val settings = settings()
        settings.tap(R.id.btnSignUp)
        val signUp = next(SignUpActivity::class.java)
        signUp.type(R.id.etUsername, "new@example.com")
        signUp.type(R.id.etFullname, "New Reader")
        signUp.type(R.id.etUserPass, "newpass1")
        signUp.tap(R.id.btnRegister)
        // Peeking leaves the intent in the queue, so next can consume it once registration has
        // opened the login screen.
        until("login opens") { shadowOf(signUp).peekNextStartedActivity() != null }
        next(LoginActivity::class.java)
        // Registering the same email a second time is refused with a toast.
        assertEquals("An account with this email already exists",
            toastAfter { signUp.tap(R.id.btnRegister) })

        val login = login(settings, "new@example.com", "newpass1")
        until("login closes") { login.isFinishing }
        // The name given at sign-up is stored as prefs_username once the new account logs in.
        assertEquals("New Reader", login.systemPrefManager.getStringPreference("prefs_username"))
    }

    @Test
    fun forgotPasswordShowsTheServersMessageAndHidesProgress() {
        val settings = settings()
        settings.tap(R.id.tvLogInContainer)
        next(LoginActivity::class.java).tap(R.id.tvForgotPassword)
        val forgot = next(ForgotPasswordActivity::class.java)
        forgot.type(R.id.etUserEmailReset, "reader@example.com")
        // The server's message names the address the link went to. The progress bar must be hidden
        // again after both the known and the unknown email.
        val message = toastAfter { forgot.tap(R.id.btnReset) }
        assertEquals("A link to reset the password was sent to reader@example.com", message)
        assertFalse(shows(forgot.findViewById(R.id.pbForgotPassword)))

        forgot.type(R.id.etUserEmailReset, "nobody@example.com")
        assertTrue(toastAfter { forgot.tap(R.id.btnReset) }.contains("nobody@example.com"))
        assertFalse(shows(forgot.findViewById(R.id.pbForgotPassword)))
    }

    @Test
    fun changePasswordFromSettingsStoresTheNewTokenAndTheNewPasswordLogsIn() {
        val settings = settings()
        // Change password is hidden while logged out and shown only on a settings screen built
        // after login.
        assertFalse(shows(settings.findViewById(R.id.tvChangePass)))
        val login = login(settings, "reader@example.com", "secret123")
        until("login closes") { login.isFinishing }
        val reopened = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(shows(reopened.findViewById(R.id.tvChangePass)))
        reopened.tap(R.id.tvChangePass)
        val change = next(ChangePasswordActivity::class.java)
        change.type(R.id.et_oldPass, "secret123")
        change.type(R.id.et_user_pass, "fresh123")
        change.type(R.id.et_user_pass_confirm, "fresh124")
        // A mismatched confirmation is refused, and so is a wrong old password once the two new
        // ones match.
        assertEquals("Passwords do not match", toastAfter { change.tap(R.id.btn_login) })
        change.type(R.id.et_user_pass_confirm, "fresh123")
        change.type(R.id.et_oldPass, "not-it")
        assertEquals("The old password is wrong", toastAfter { change.tap(R.id.btn_login) })

        change.type(R.id.et_oldPass, "secret123")
        toastAfter { change.tap(R.id.btn_login) }
        until("change closes") { change.isFinishing }
        // After the change, the server accepts the token the screen stored, and the new password
        // then logs in.
        assertEquals(200, status("user/savenews", change.token, "news_id=1003"))

        val again = login(settings, "reader@example.com", "fresh123")
        until("login closes") { again.isFinishing }
    }

    @Test
    fun logOutAndDeactivateClearTheStoredUser() {
        val settings = settings()
        val login = login(settings, "reader@example.com", "secret123")
        until("login closes") { login.isFinishing }
        var screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.tap(R.id.tvLogOutContainer)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the log-out dialog with its positive button, and the looper is idled so the
        // clearing finishes before the checks.
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", screen.token)
        assertTrue(shows(screen.findViewById(R.id.tvLogInContainer)))
        assertFalse(shows(screen.findViewById(R.id.tvChangePass)))

        val back = login(screen, "reader@example.com", "secret123")
        until("login closes") { back.isFinishing }
        val token = back.token
        // Kept as a controller so that closeOnNotice can drive the screen's lifecycle through to
        // destroy.
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        screen = controller.get()
        screen.tap(R.id.tvAccountDeleteContainer)
        // screen.dialog is the password dialog that the delete row opens. A wrong password gets a
        // toast and the account stays.
        screen.dialog.findViewById<EditText>(R.id.et_password).setText("wrong-pass")
        assertEquals("The password is wrong", toastAfter { tap(screen.dialog.findViewById<View>(R.id.btn_delete)) })
        screen.tap(R.id.tvAccountDeleteContainer)
        screen.dialog.findViewById<EditText>(R.id.et_password).setText("secret123")
        tap(screen.dialog.findViewById<View>(R.id.btn_delete))
        closeOnNotice(controller, screen.dialog)
        assertEquals("", screen.token)
        // The token held before deactivation is refused afterwards, so the server ended the
        // account, not only the app's stored copy.
        assertEquals(401, status("user/savenews", token, "news_id=1003"))
    }

    @Test
    fun socialSignInRegistersTheAccountTheLibraryReturns() {
        val settings = settings()
        settings.tap(R.id.btnSignUp)
        val signUp = next(SignUpActivity::class.java)
        signUp.tap(R.id.btnLoginGoogle)
        // What Google's sign-in screen hands back to the app's onActivityResult.
        val account = GoogleSignInAccount.zaa("""{"id":"g-77","email":"gina@example.com","displayName":"Gina G",
            "expirationTime":"9999999999","obfuscatedIdentifier":"g-77","grantedScopes":[]}""")
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // receiveResult answers the request the sign-up screen started for a result, with
        // RESULT_OK and the account in the returned intent.
        shadowOf(signUp).receiveResult(shadowOf(signUp).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        // Success shows in the stored token, the stored name and the account type google.
        until("google account stored") { signUp.token.isNotEmpty() }
        assertEquals("Gina G", signUp.systemPrefManager.getStringPreference("prefs_username"))
        assertEquals("google", signUp.systemPrefManager.userDetailsModel!!.type)

        // Facebook's session and profile, as its login leaves them; the login screen registers them.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", "placeholder-facebook-app-id", "fb-88",
            null, null, null, null, null, null, null))
        Profile.setCurrentProfile(Profile("fb-88", "Fay", null, "Book", "Fay Book", null))
        settings.tap(R.id.tvLogInContainer)
        val login = next(LoginActivity::class.java)
        // With a current token and profile already set, the tap is expected to finish the login
        // screen and store facebook as the type.
        login.tap(R.id.btnLoginFacebook)
        until("login closes") { login.isFinishing }
        assertEquals("Fay Book", login.systemPrefManager.getStringPreference("prefs_username"))
        assertEquals("facebook", login.systemPrefManager.userDetailsModel!!.type)

        // A social account confirms deactivation with the dialog's button, no password.
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val screen = controller.get()
        val token = screen.token
        screen.tap(R.id.tvAccountDeleteContainer)
        // Social accounts get googleFbDeactivateDialog, confirmed with its positive button,
        // instead of the password dialog.
        tap(screen.googleFbDeactivateDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        closeOnNotice(controller, screen.googleFbDeactivateDialog)
        assertEquals("", screen.token)
        assertEquals(401, status("user/savenews", token, "news_id=1003"))
    }
}
