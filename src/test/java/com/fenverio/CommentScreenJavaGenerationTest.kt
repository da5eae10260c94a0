package com.fenverio

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.apiservice.CommentService
import com.fenverio.fragment.JoinKantipurBottomSheetFragment
import com.fenverio.stubs.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The Java generation's comment screen for a story, as its story screens start it: the story's
 * published comments from the stand-in server with their count; a guest's post asks for a name and a
 * well-formed e-mail before it is sent, and a sent post offers to join, which opens the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class CommentScreenJavaGenerationTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun listsTheStorysCommentsAndAGuestPostNeedsNameAndEmail() {
        StartApp.server()
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
            .putExtra(Constants.ID, 1009L)
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewComment)
        StartApp.until { list.adapter?.itemCount == 2 }
        val total = screen.findViewById<TextView>(R.id.textViewTotalComment)
        assertTrue(StartApp.onScreen(total))
        assertEquals(DateUtility.convertToNepali("2 ") + screen.getString(R.string.comment_in_nepali), total.text.toString())

        screen.findViewById<EditText>(R.id.writeComment).setText("राम्रो ।")
        StartApp.tap(screen.findViewById(R.id.sendButton))
        assertTrue(StartApp.onScreen(screen.findViewById(R.id.userDetails)))
        val name = screen.findViewById<EditText>(R.id.fullName)
        val email = screen.findViewById<EditText>(R.id.email)
        StartApp.tap(screen.findViewById(R.id.sendButtonFinal))
        assertEquals(screen.getString(R.string.required_nepali), name.error?.toString())
        name.setText("Ram Thapa")
        email.setText("ram@")
        StartApp.tap(screen.findViewById(R.id.sendButtonFinal))
        assertEquals(screen.getString(R.string.invalid_email), email.error?.toString())

        // Without Google Play services on this host the reCAPTCHA check fails: the post is not sent.
        email.setText("ram@example.com")
        StartApp.tap(screen.findViewById(R.id.sendButtonFinal))
        StartApp.until { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.error_msg), ShadowToast.getTextOfLatestToast())

        // A passed check hands its token on to the service, as the check's listener does: the server
        // takes the post, the form is cleared and the screen offers to join.
        CommentService.postComment("1009", "Ram Thapa", "ram@example.com", "राम्रो ।", "", "", "token")
        StartApp.until { screen.supportFragmentManager.findFragmentByTag("dialog") is JoinKantipurBottomSheetFragment }
        assertEquals("", name.text.toString())

        // The sheet's join button opens the login screen.
        val sheet = screen.supportFragmentManager.findFragmentByTag("dialog") as JoinKantipurBottomSheetFragment
        StartApp.tap(sheet.requireDialog().findViewById(R.id.joinKantipurButton))
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Its close leaves the screen.
        sheet.dismiss()
        StartApp.idle(1)
        StartApp.tap(screen.findViewById(R.id.closeComment))
        assertTrue(screen.isFinishing)
    }
}
