/*
 * Drives LoginActivity through Robolectric. The logIn helper starts the local server and installs
 * the Facebook init provider. It then builds the screen, switches it to registration when a full
 * name is given, fills in the fields and taps the login/register button. Results come back
 * asynchronously, so tests wait with StartApp.until on the screen finishing, a toast or a dialog,
 * then read User and the views. logOut destroys the User and stops the server after every test, so
 * each one starts logged out.
 */
package com.fenverio

import android.view.View
import android.widget.EditText
import com.facebook.internal.FacebookInitProvider
import com.fenverio.stubs.NewsApiServer
import com.fenverio.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The Java generation's login screen, as its bookmark and comment buttons start it: an account
 * logs in by e-mail against the stand-in server and the screen closes with the user kept; a wrong
 * password leaves the screen open with the server's message; a new account registers by e-mail and
 * is told to activate it; an account not yet active asks for its activation mail.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @After
    fun logOut() {
        User.getUser().destroy()
        NewsApiServer.stop()
    }

    private fun tap(view: View) = StartApp.tap(view)

    private fun logIn(email: String, password: String, fullName: String? = null): LoginActivity {
        // Starts the server on every call; each test calls logIn only once.
        StartApp.server()
        // The manifest's Facebook provider initialises its SDK before any screen, as on a device.
        val app = RuntimeEnvironment.getApplication()
        // Installs the provider under the authority the manifest gives it, and it must run before
        // buildActivity.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        if (fullName != null) {
            // Tapping register switches the form to registration and brings up the full-name
            // field, so this has to come before the name is typed.
            tap(activity.findViewById(R.id.register))
            activity.findViewById<EditText>(R.id.editTextFullName).setText(fullName)
        }
        activity.findViewById<EditText>(R.id.editTextEmail).setText(email)
        activity.findViewById<EditText>(R.id.editTextPassword).setText(password)
        tap(activity.findViewById(R.id.loginRegister))
        return activity
    }

    @Test
    fun logsInByEmail() {
        val activity = logIn("reader@example.com", "secret123")
        // The login request finishes off the main thread, so the test waits for the screen to
        // close itself.
        StartApp.until { activity.isFinishing }

        assertTrue(User.getUser().isLoggedIn)
        assertEquals("reader@example.com", User.getUser().userEmail)
    }

    @Test
    fun wrongPasswordKeepsTheScreen() {
        val activity = logIn("reader@example.com", "not-the-one")
        StartApp.until { ShadowToast.getLatestToast() != null }

        // This text is the server's own message, shown as a toast.
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(User.getUser().isLoggedIn)
    }

    @Test
    fun registersByEmailAndIsToldToActivate() {
        val activity = logIn("asha@example.com", "secret456", "Asha Rai")
        // A successful registration shows a dialog rather than closing the screen.
        StartApp.until { ShadowDialog.getLatestDialog()?.isShowing == true }

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(StartApp.onScreen(sheet.findViewById(R.id.textViewInfo)))
        // After registering, the view with id editText is hidden, while the e-mail address stays
        // in its field.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.editText).visibility)
        assertEquals("asha@example.com", activity.findViewById<EditText>(R.id.editTextEmail).text.toString())
        assertFalse(User.getUser().isLoggedIn)
    }

    @Test
    fun accountNotYetActiveRequestsItsActivationMail() {
        // The seed account at this address exists but is not active, so the login opens the
        // activation dialog.
        logIn("pending@example.com", "secret123")
        StartApp.until { ShadowDialog.getLatestDialog()?.isShowing == true }

        val sheet = ShadowDialog.getLatestDialog()
        assertNotNull(StartApp.findText(sheet.window!!.decorView, sheet.context.getString(R.string.email_activation_login_info_signin)))
        // Tapping the sign-in line in the dialog asks the server to send the activation mail, and
        // the toast repeats the address.
        tap(sheet.findViewById(R.id.textViewInfoSignIn))
        StartApp.until { ShadowToast.getLatestToast() != null }
        assertEquals("An activation link was sent to pending@example.com", ShadowToast.getTextOfLatestToast())
        assertFalse(User.getUser().isLoggedIn)
    }

    @Test
    fun emptyOrIllFormedFieldsSendNothing() {
        // Validation runs on the tap itself, so the error can be read at once without waiting.
        val activity = logIn("", "secret123")
        val email = activity.findViewById<EditText>(R.id.editTextEmail)
        assertEquals(activity.getString(R.string.required_nepali), email.error?.toString())

        // An address with nothing after the @ counts as ill-formed and gets the invalid message
        // rather than the required one.
        email.setText("reader@")
        tap(activity.findViewById(R.id.loginRegister))
        assertEquals(activity.getString(R.string.invalid), email.error?.toString())

        email.setText("reader@example.com")
        // A password made of a single space is treated as empty and gets the required message.
        activity.findViewById<EditText>(R.id.editTextPassword).setText(" ")
        tap(activity.findViewById(R.id.loginRegister))
        assertEquals(activity.getString(R.string.required_nepali), activity.findViewById<EditText>(R.id.editTextPassword).error?.toString())
        // The e-mail field stays enabled, so the form was never locked for a request.
        assertTrue(email.isEnabled)
    }
}
