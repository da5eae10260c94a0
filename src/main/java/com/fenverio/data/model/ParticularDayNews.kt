/*
 * Groups News items under one day and date; each field is nullable with an empty default.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ParticularDayNews(
    val day : String? = "",
    val date : String? = "",
    val newslist : ArrayList<News>? = ArrayList()
)
