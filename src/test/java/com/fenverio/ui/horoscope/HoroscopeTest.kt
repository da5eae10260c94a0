/*
 * Checks the horoscope screens under Robolectric, with NewsApiServer started before each test and
 * stopped after it. The first test taps a sign in ChooseHoroscopeActivity and checks the index
 * stored through the app's data component. It then builds new activities to see that the stored
 * choice drives the sign's highlight, MoreActivity's label and HoroscopeActivity's scroll
 * position. The second test stops the server first and expects HoroscopeActivity's list to stay
 * empty.
 */
package com.fenverio.ui.horoscope

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenverio.MasterApplication
import com.fenverio.R
import com.fenverio.StartApp
import com.fenverio.data.remote.Urls
import com.fenverio.stubs.NewsApiServer
import com.fenverio.ui.common.CircleKantipurTextView
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity
import com.fenverio.ui.more.MoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choosing a sign, kept for the next start, and the week's twelve signs scrolled to it. */
@RunWith(RobolectricTestRunner::class)
class HoroscopeTest {

    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        StartApp.server()
    }

    @After
    fun stopServer() = NewsApiServer.stop()

    @Test
    fun chosenSignIsKeptAndTheListScrollsToIt() {
        val choose = Robolectric.buildActivity(ChooseHoroscopeActivity::class.java).setup().get()
        StartApp.tap(choose.findViewById<CircleKantipurTextView>(R.id.imageView6))
        // imageView6 stores index 5. The later checks rely on that pairing: textView6 highlighted,
        // and the list scrolled near position 5.
        assertEquals(5, MasterApplication.component(app).data().getHoroscopeIndex())
        // The next start shows that sign chosen, and the account menu names it.
        val again = Robolectric.buildActivity(ChooseHoroscopeActivity::class.java).setup().get()
        // A fresh activity reads the stored index and colours that sign's text black_87_opacity.
        assertEquals(again.getColor(R.color.black_87_opacity), again.findViewById<TextView>(R.id.textView6).currentTextColor)
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // The view showing the sign's name must be tvHoroscopeMore, the menu row that shows the
        // chosen sign.
        assertEquals(R.id.tvHoroscopeMore, StartApp.scrollTo(more.window.decorView, "कन्या").id)

        val horoscope = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        val list = horoscope.findViewById<RecyclerView>(R.id.recyclerViewHoroscope)
        // Waits for all twelve signs to arrive from the server before the scroll position is read.
        StartApp.until { list.adapter!!.itemCount == 12 }
        StartApp.idle(1)
        val layout = list.layoutManager as LinearLayoutManager
        // The first visible row must be between 1 and 5, so the list has moved off the top toward
        // index 5 without passing it.
        assertTrue("${layout.findFirstVisibleItemPosition()}", layout.findFirstVisibleItemPosition() in 1..5)
        assertTrue(StartApp.visibleTexts(list).containsAll(listOf("कन्या", "तुला")))
        // Its choose button opens the signs; its back button closes it.
        StartApp.tap(horoscope.findViewById(R.id.viewShowHoroscope))
        assertEquals(ChooseHoroscopeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        StartApp.tap(horoscope.findViewById(R.id.buttonBack))
        // Back finishes the activity rather than starting another one.
        assertTrue(horoscope.isFinishing)
    }

    @Test
    fun withoutTheServerTheListStaysEmpty() {
        NewsApiServer.stop()
        val horoscope = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        StartApp.idle(2)
        // With no server answer, the adapter still has zero items after two idle rounds.
        assertEquals(0, horoscope.findViewById<RecyclerView>(R.id.recyclerViewHoroscope).adapter!!.itemCount)
    }
}
