/*
 * Opens the poll archive the way an `update_poll` notification opens it, through `StartApp.launch`
 * with push extras, and checks three things: the visible texts, the epoxy models of the activity's
 * controller, and the vote kept in `PreferenceLab`. `waitFor` polls the screen's texts while the
 * server's answers arrive. The empty-archive test points the server at a changed seed through the
 * `stubs.seed` system property, so that property must be set before the launch that starts the
 * server, and it is cleared after each test.
 */
package com.fenverio.ui.poll

import android.os.Looper
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.home.binder.PollBindingModel
import com.fenverio.ui.home.binder.PollUpdateBindingModel
import com.fenverio.ui.poll.binder.PollArchiveBindingModel
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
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

/** The poll archive, opened from the app's start by an `update_poll` notification. */
@RunWith(RobolectricTestRunner::class)
class PollArchiveTest {

    @After
    fun stopServer() {
        // Clearing the property stops a changed seed from feeding the next test's server.
        System.clearProperty("stubs.seed")
        NewsApiServer.stop()
    }

    /**
     * The cast fails the test if the notification opens any other screen.
     */
    private fun openArchive() = StartApp.launch(
        mapOf("Title" to "Poll", "action" to "update_poll", "action_url" to "7")
    ) as PollArchiveActivity

    private fun models(activity: PollArchiveActivity): List<EpoxyModel<*>> =
        activity.pollArchiveController.adapter.copyOfModels

    private fun texts(activity: PollArchiveActivity) = StartApp.visibleTexts(activity.window.decorView)

    /** The row of the poll answer [answer] in the first poll card that shows it. */
    private fun answerRow(activity: PollArchiveActivity, answer: String): View {
        // Climbs from the answer's text to the ancestor whose parent is `updatePollAnswerView`,
        // which is the row that takes the tap. If no such ancestor exists, the cast fails at the
        // root.
        var view: View = StartApp.findText(activity.window.decorView, answer)!!
        while ((view.parent as View).id != R.id.updatePollAnswerView) view = view.parent as View
        return view
    }

    private fun waitFor(activity: PollArchiveActivity, text: String) {
        // Up to 300 rounds, each idling the main looper 100 ms and sleeping 100 ms of real time so
        // the server's thread can answer; that is about 30 seconds in all.
        for (round in 0 until 300) {
            if (text in texts(activity)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertTrue(texts(activity).toString(), text in texts(activity))
    }

    @Test
    fun voteShowsTheCountsThatComeBackAndIsNotSentTwice() {
        val activity = openArchive()
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("नयाँ बजेटबाट तपाईं कति सन्तुष्ट हुनुहुन्छ?",
            "धेरै", "24.00%", "Archived", "मनसुनको तयारी पर्याप्त छ?", "30.77%", "69.23%")))
        // The archive rows list polls 6 and 5 in that order.
        assertEquals(listOf("6", "5"), models(activity).filterIsInstance<PollArchiveBindingModel>().map { it.archive.id })

        StartApp.tap(answerRow(activity, "धेरै"))
        // The server had 12, 30 and 8 votes; with this one the first answer has 13 of 51.
        waitFor(activity, "25.49%")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("25.49%", "58.82%", "15.69%")))
        val prefs = PreferenceLab(RuntimeEnvironment.getApplication())
        // The voted poll's id, "7" from `action_url`, is stored together with the chosen answer's
        // index 0 under the key "7".
        assertEquals("7", prefs.votePoll)
        assertEquals(0, prefs.preferences.getInt("7", -1))

        // A second vote: the results take no tap, and the archive opened again shows them (the
        // server counted one vote), not the form.
        StartApp.tap(answerRow(activity, "केही"), 2)
        // The stored answer stays 0 after the second tap.
        assertEquals(0, prefs.preferences.getInt("7", -1))
        assertTrue(texts(activity).toString(), "25.49%" in texts(activity))
        // Built with no extras, the screen still finds the poll already answered and shows its
        // results model instead of the form.
        val again = Robolectric.buildActivity(PollArchiveActivity::class.java).setup().get()
        waitFor(again, "25.49%")
        assertTrue(models(again).any { it is PollUpdateBindingModel && it.updatedPollAnswerIndex == 0 })
        assertFalse(models(again).any { it is PollBindingModel })
    }

    @Test
    fun emptyArchiveShowsTheActivePollAlone() {
        // The seed is copied with an empty archive into a temporary file, and the property is set
        // before `openArchive` so the server starts from that file.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("poll").add("archive", JsonArray())
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("stubs.seed", file.path)

        val activity = openArchive()
        assertTrue("नयाँ बजेटबाट तपाईं कति सन्तुष्ट हुनुहुन्छ?" in texts(activity))
        assertFalse("Archived" in texts(activity))
        assertFalse(models(activity).any { it is PollArchiveBindingModel })
    }
}
