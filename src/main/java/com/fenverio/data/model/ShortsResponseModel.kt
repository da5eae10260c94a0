/*
 * Carries one page of shorts as News items plus its pagination details.
 */
package com.fenverio.data.model

data class ShortsResponseModel(
    val status: Boolean = false,
    val message: String = "",
    val shorts: ArrayList<News> = arrayListOf(),
    val pagination: Pagination = Pagination()
)
