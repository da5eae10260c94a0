package com.fenverio

import android.view.View
import android.widget.EditText
import com.facebook.internal.FacebookInitProvider
import com.fenverio.stubs.NewsApiServer
import com.fenverio.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The Java generation's login screen, as its bookmark and comment buttons start it: an account
 * logs in by e-mail against the stand-in server and the screen closes with the user kept; a wrong
 * password leaves the screen open with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @After
    fun logOut() {
        User.getUser().destroy()
        NewsApiServer.stop()
    }

    private fun logIn(email: String, password: String): LoginActivity {
        StartApp.server()
        // The manifest's Facebook provider initialises its SDK before any screen, as on a device.
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.editTextEmail).setText(email)
        activity.findViewById<EditText>(R.id.editTextPassword).setText(password)
        activity.findViewById<View>(R.id.loginRegister).performClick()
        return activity
    }

    @Test
    fun logsInByEmail() {
        val activity = logIn("reader@example.com", "secret123")
        StartApp.until { activity.isFinishing }

        assertTrue(User.getUser().isLoggedIn)
        assertEquals("reader@example.com", User.getUser().userEmail)
    }

    @Test
    fun wrongPasswordKeepsTheScreen() {
        val activity = logIn("reader@example.com", "not-the-one")
        StartApp.until { ShadowToast.getLatestToast() != null }

        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(User.getUser().isLoggedIn)
    }
}
