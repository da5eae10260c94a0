package com.fenverio.ui.older

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.older.OlderNewsDetailTest.Companion.await
import com.fenverio.ui.poll.PollActivity
import com.fenverio.utils.convertJsonArrayStringToList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older poll screen (PollActivity), started as the system starts it. */
@RunWith(RobolectricTestRunner::class)
class OlderPollTest {
    private val data get() = MasterApplication.component(RuntimeEnvironment.getApplication()).data()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    private fun start(): View {
        val screen = Robolectric.buildActivity(PollActivity::class.java).setup().get()
        return screen.findViewById<RecyclerView>(R.id.erv_latest)
    }

    /** The views with the id that show with an area on screen. */
    private fun shown(root: View, id: Int) = StartApp.views(root, id).filter { StartApp.onScreen(it) }

    /** The shown vote shares of the result card (the archive rows below it have their own). */
    private fun shares(list: View) = StartApp.views(list, R.id.updatePollAnswerView).flatMap { shown(it, R.id.countTextView) }
        .map { (it as TextView).text.toString() }

    /** Votes for the answer at the position as a reader does: taps it, then Submit. */
    private fun vote(list: View, answer: Int) {
        StartApp.until { shown(list, R.id.btnSubmitPoll).isNotEmpty() }
        StartApp.tap((shown(list, R.id.rgPollAnswer).single() as RadioGroup).getChildAt(answer))
        StartApp.tap(shown(list, R.id.btnSubmitPoll).single(), 2)
    }

    private fun counts() = convertJsonArrayStringToList(data.getPollData("android", "").await().activePoll!!.right_answer).map { it.toInt() }

    @Test
    fun voteShowsTheServersCountsAndIsRememberedForTheQuestion() {
        val before = counts()
        val list = start()
        StartApp.until { shown(list, R.id.rgPollAnswer).isNotEmpty() }
        assertEquals(before.size, (shown(list, R.id.rgPollAnswer).single() as RadioGroup).childCount)
        vote(list, 1)
        StartApp.until { shares(list).size == before.size }

        val after = counts()
        assertEquals(before[1] + 1, after[1])
        val percents = after.map { String.format("%.2f", it.toFloat() / after.sum() * 100) + "%" }
        assertEquals(percents, shares(list))
        assertTrue(shown(list, R.id.btnSubmitPoll).isEmpty())

        // Started again, the screen shows the question answered.
        val again = start()
        StartApp.until { shares(again).size == before.size }
        assertTrue(shown(again, R.id.btnSubmitPoll).isEmpty())
        assertEquals(percents, shares(again))
    }

    /** After one answer, the server's next question shows unanswered, ready for a vote. */
    @Test
    fun aNewQuestionShowsUnanswered() {
        vote(start(), 0)
        // The server's next week: a new active question, the answered one among the archive.
        val seed = com.google.gson.JsonParser.parseString(java.io.File("stubs/server/seed.json").readText()).asJsonObject
        val poll = seed.getAsJsonObject("poll")
        poll.add("archive", com.google.gson.JsonArray().apply { add(poll.get("active")); addAll(poll.getAsJsonArray("archive")) })
        poll.add("active", com.google.gson.JsonParser.parseString(
            """{"id": "8", "question": "नयाँ प्रश्न?", "answers": ["हो", "होइन"], "votes": [3, 4], "day": 0}"""))
        val file = java.io.File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        System.setProperty("stubs.seed", file.path)
        try {
            StartApp.server()
        } finally {
            System.clearProperty("stubs.seed")
        }
        val list = start()
        StartApp.until { StartApp.findText(list, "नयाँ प्रश्न?") != null }
        assertEquals(2, (shown(list, R.id.rgPollAnswer).single() as RadioGroup).childCount)
        assertTrue(shown(list, R.id.btnSubmitPoll).isNotEmpty())
        assertTrue(shares(list).isEmpty())
    }

    @Test
    fun serverErrorShowsTheErrorRow() {
        NewsApiServer.stop()
        val list = start()
        StartApp.until {
            ((list as RecyclerView).adapter as EpoxyControllerAdapter).copyOfModels.singleOrNull()?.javaClass?.simpleName == "BaseErrorStateBindingModel"
        }
    }
}
