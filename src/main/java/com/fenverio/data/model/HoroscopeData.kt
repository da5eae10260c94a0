/*
 * Holds one horoscope entry's titles, date range and text, each defaulting to empty.
 */
package com.fenverio.data.model

data class HoroscopeData(
    val date_from: String="",
    val date_to: String="",
    val description: String="",
    val english_title: String="",
    val id: String="",
    val nepali_title: String="",
    val sub_title: String=""
)
