package com.fenverio

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenverio.calendar.nepalicalendar.Data
import com.fenverio.fragment.CalendarChildFragment
import com.fenverio.stubs.NewsApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The Java generation's calendar screen, as the Utilities page's "full calendar" link starts it:
 * it opens at today's Bikram Sambat month and day, and its "today" button comes back there from
 * another month.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    @After
    fun stopServer() = NewsApiServer.stop()

    companion object {
        /** Today's BS year, month (1 to 12) and day, counted on from 2081 Baisakh 1 = 2024-04-13. */
        fun todayInBs(): Triple<Int, Int, Int> {
            var days = ChronoUnit.DAYS.between(LocalDate.of(2024, 4, 13), LocalDate.now()).toInt()
            var year = 2081
            var month = 1
            while (days >= Data.numberOfDaysInMonthByYear[year]!![month - 1]) {
                days -= Data.numberOfDaysInMonthByYear[year]!![month - 1]
                if (++month > 12) { month = 1; year++ }
            }
            return Triple(year, month, days + 1)
        }
    }

    /** The text of a label that shows with an area on screen. */
    private fun shown(label: TextView): String {
        assertTrue("not on screen: $label", StartApp.onScreen(label))
        return label.text.toString()
    }

    private fun monthTitle(year: Int, month: Int) =
        Data.NEPALI_MONTH[month - 1] + " " + DateUtility.convertToNepali(year.toString())

    @Test
    fun opensAtTodaysMonthAndComesBackToIt() {
        StartApp.server()
        val (year, month, day) = todayInBs()
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val title = activity.findViewById<TextView>(R.id.textViewMonthName)
        StartApp.until { pager.adapter!!.count == 132 && title.text.isNotEmpty() }
        StartApp.idle(1)

        assertEquals(DateUtility.convertToNepali(day.toString()), shown(activity.findViewById(R.id.tvTodaysDate)))
        assertEquals((year - 2074) * 12 + month - 1, pager.currentItem)
        assertEquals(monthTitle(year, month), shown(title))

        pager.currentItem = pager.currentItem + 1
        StartApp.idle(1)
        val next = if (month == 12) Pair(year + 1, 1) else Pair(year, month + 1)
        assertEquals(monthTitle(next.first, next.second), shown(title))

        StartApp.tap(activity.findViewById(R.id.showTodaysDate))
        assertEquals(monthTitle(year, month), shown(title))
    }

    /** The row at [position] of a month's list, scrolled into view as a reader's swipe does. */
    private fun row(rows: RecyclerView, position: Int): android.view.View {
        rows.scrollToPosition(position)
        StartApp.idle(1)
        val manager = rows.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val row = rows.findViewHolderForAdapterPosition(position)?.itemView
        assertTrue("row $position not on screen: rows ${manager.findFirstVisibleItemPosition()}-${manager.findLastVisibleItemPosition()}, " +
            "list ${rows.width}x${rows.height} shown ${rows.isShown}, row $row", row != null && StartApp.onScreen(row))
        return row!!
    }

    /** The rows of the month page of [year] and [month] once its days are listed (a grid, a label, then a row a day). */
    private fun monthRows(activity: CalendarActivity, year: Int, month: Int, count: Int): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        StartApp.until { pager.adapter!!.count == 132 }
        pager.currentItem = (year - 2074) * 12 + month - 1
        StartApp.idle(1)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CalendarChildFragment>()
            .first { it.requireArguments().getInt("year") == year && it.requireArguments().getInt("month") == month }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StartApp.until { rows.adapter?.itemCount == count }
        return rows
    }

    @Test
    fun aMonthListsItsDaysWithTheServersEvents() {
        StartApp.server()
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        val poush = monthRows(activity, 2083, 9, 2 + 15)
        val fullMoon = row(poush, 16)
        assertEquals(DateUtility.convertToNepali(Data.NEPALI_MONTH[8] + " 15"),
            shown(fullMoon.findViewById(R.id.textViewDate)))
        val event = fullMoon.findViewById<TextView>(R.id.textViewEventName)
        assertEquals("पूर्णिमा / योमरी पुन्हि", shown(event))
        assertEquals(activity.getColor(R.color.dark_red_color), event.currentTextColor)
        val first = row(poush, 2).findViewById<TextView>(R.id.textViewEventName)
        assertEquals("प्रतिपदा", shown(first))
        assertEquals(activity.getColor(R.color.black_87_opacity), first.currentTextColor)

        // Paging on: the next month holds the server's one day, a month it has nothing of only its grid.
        monthRows(activity, 2083, 10, 2 + 1)
        monthRows(activity, 2083, 1, 2)
    }
}
