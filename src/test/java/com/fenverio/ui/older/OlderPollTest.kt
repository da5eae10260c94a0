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
        val list = screen.findViewById<RecyclerView>(R.id.erv_latest)
        OlderNewsListsTest.stretch(list)
        return list
    }

    private fun shown(root: View, id: Int) = StartApp.views(root, id).filter { it.isShown }

    /** The shown vote shares of the result card (the archive rows below it have their own). */
    private fun shares(list: View) = shown(list, R.id.updatePollAnswerView).flatMap { shown(it, R.id.countTextView) }
        .map { (it as TextView).text.toString() }

    private fun counts() = convertJsonArrayStringToList(data.getPollData("android", "").await().activePoll!!.right_answer).map { it.toInt() }

    @Test
    fun voteShowsTheServersCountsAndIsRememberedForTheQuestion() {
        val before = counts()
        val list = start()
        StartApp.until { shown(list, R.id.rgPollAnswer).isNotEmpty() }
        val answers = shown(list, R.id.rgPollAnswer).single() as RadioGroup
        assertEquals(before.size, answers.childCount)
        answers.getChildAt(1).performClick()
        shown(list, R.id.btnSubmitPoll).single().performClick()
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

    @Test
    fun serverErrorShowsTheErrorRow() {
        NewsApiServer.stop()
        val list = start()
        StartApp.until {
            ((list as RecyclerView).adapter as EpoxyControllerAdapter).copyOfModels.singleOrNull()?.javaClass?.simpleName == "BaseErrorStateBindingModel"
        }
    }
}
