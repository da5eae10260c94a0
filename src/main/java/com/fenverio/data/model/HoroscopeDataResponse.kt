/*
 * Groups a titled list of horoscope entries, both empty by default.
 */
package com.fenverio.data.model

data class HoroscopeDataResponse(
    val data : ArrayList<HoroscopeData> = ArrayList(),
    val title: String = ""
)
