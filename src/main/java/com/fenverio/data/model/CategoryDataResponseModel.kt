/*
 * Pairs a category with its news list for kotlinx decoding; defaults let absent keys decode, and
 * only newslist also accepts an explicit null.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryDataResponseModel(
    val layout: String = "",
    val next: String = "",
    val category: CategoryData = CategoryData(),
    val newslist: ArrayList<News>? = ArrayList(),
)
