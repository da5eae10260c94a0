package com.fenverio.calendar.nepalicalendar

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.TimeZone

/** Bikram Sambat dates through DateConverter on Data's tables, in Nepal's time zone. */
class DateConverterTest {

    private val zone = TimeZone.getDefault()

    @Before
    fun nepal() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun newYear2081IsThe13thOfApril2024() {
        assertEquals("13/04/2024", SimpleDateFormat("dd/MM/yyyy").format(DateConverter.convertBsToAD("1/1/2081")))
        assertEquals("1/1/2081", DateConverter.convertADtoBS("13/04/2024"))
    }

    @Test
    fun dayAfterAWholeMonthStartsTheNextMonth() {
        // Baisakh 2081 has 31 days, so 31 days after the new year is Jestha 1.
        assertEquals("31/1/2081", DateConverter.convertADtoBS("13/05/2024"))
        assertEquals("1/2/2081", DateConverter.convertADtoBS("14/05/2024"))
    }

    @Test
    fun newYearsDay2025IsPoush17InSydneysSummerTimeToo() {
        // Sydney keeps daylight saving on 1 January but not on 14 April 2017 (BS 2074's first day).
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        assertEquals("17/9/2081", DateConverter.convertADtoBS("01/01/2025"))
    }
}
