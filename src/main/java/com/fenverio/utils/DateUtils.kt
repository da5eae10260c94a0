/*
 * Turns a date string, read with DATE_FORMAT in an English locale, into an "ago" label measured
 * against the current device time. The days helper goes through getUnitBetweenDates and returns
 * English text. getDaysDifference builds Nepali labels formatted in the default locale.
 */
package com.fenverio.utils

import android.util.Log

import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

fun getDaysBetweenDates(start: String): String {
    val sdf = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
    var result = ""
    try {
        val startDate = sdf.parse(start)
        val now = Calendar.getInstance().time
        // A parse failure is only printed, so an unparsable input returns an empty string.
        result = getUnitBetweenDates(startDate.time, now.time, TimeUnit.DAYS)
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return result
}

@Throws(ParseException::class)
fun getDaysDifference(fromDate: String): String {
    var stringResult = fromDate
    // The T is swapped for a space so that ISO-style timestamps match DATE_FORMAT; parse errors
    // propagate to the caller.
    val startDate = SimpleDateFormat("$DATE_FORMAT", Locale.ENGLISH).parse(fromDate.replace("T", " "))

    val now = Calendar.getInstance().time

    // Each count uses integer division, so it truncates: 90 minutes gives 0 days, 1 hour and 90
    // minutes.
    val numberOfDays = ((now.time - startDate.time)/86400000).toInt()
    val numberOfHours = ((now.time - startDate.time)/3600000).toInt()
    val numberOfMins = ((now.time - startDate.time)/60000).toInt()
    Log.d("days", "$numberOfDays")
    Log.d("numberOfMins", "$numberOfMins")

    // Branch order matters; the first branch takes every difference under one hour except under one minute.
    when {
        // With 5 minutes elapsed, days and hours are 0 and minutes are 5, so this branch wins; 30
        // seconds gives 0 minutes and falls to the next branch.
        numberOfDays == 0 && numberOfHours == 0 && numberOfMins != 0 -> {
            return "${NumberFormat.getInstance().format(numberOfMins)} मिनेट अगाडि"
        }
        numberOfMins == 0 -> {
            return "भर्खरै"
        }
        numberOfDays == 0 -> {
            stringResult = "${NumberFormat.getInstance().format(
                numberOfHours
            )} घण्टा अगाडि"
        }
        // A start time a day or more in the future gives negative days, matches no branch and
        // returns the input string unchanged.
        numberOfDays >= 1 -> {
            stringResult = "${NumberFormat.getInstance().format(numberOfDays)} दिन  अगाडि"
        }
    }

    return stringResult
}


fun getUnitBetweenDates(startDate: Long, currentDate: Long, unit: TimeUnit): String {
    val diffInMillisec = currentDate - startDate
    var convertedTime = ""
    // Exactly 24 hours is not greater than 24 hours, so it reads "24 hours ago", while 30 hours
    // truncates to "1 days ago".
    if (diffInMillisec > TimeUnit.HOURS.toMillis(24)) {
        Log.d("time--->", "${TimeUnit.MILLISECONDS.toHours(diffInMillisec)} hours ago")
        Log.d("time---1>", "${TimeUnit.MILLISECONDS.toDays(diffInMillisec)} days ago")
        convertedTime = "${TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS)} days ago"
    } else {
        Log.d("time--->", "${TimeUnit.MILLISECONDS.toHours(diffInMillisec)} hours ago")
        Log.d("time---1>", "${TimeUnit.MILLISECONDS.toDays(diffInMillisec)} days ago")
        convertedTime = "${TimeUnit.MILLISECONDS.toHours(diffInMillisec)} hours ago"
    }
    return convertedTime
}

const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
