/*
 * Holds one search reply as a status flag, a message, news and author lists, and pagination, each
 * defaulted so an absent field still decodes.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchResponseModel(
    val status: Boolean=false,
    val message: String="",
    val newslist: ArrayList<News> = arrayListOf(),
    val authorlist: ArrayList<Author> = arrayListOf(),
    val pagination: Pagination = Pagination()
)
