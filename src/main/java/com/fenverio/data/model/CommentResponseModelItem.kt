/*
 * Holds one comment with its author, its news item and its status, plus a userDetails object;
 * every other field, dates and ids included, is a string that defaults to empty text.
 */
package com.fenverio.data.model

data class CommentResponseModelItem(

    val comment: String = "",

    val date: String = "",

    val deleted: String = "",

    val email: String = "",

    val fullname: String = "",

    val id: String = "",

    val name_initials: String = "",

    val news_date: String = "",

    val news_id: String = "",

    val saved_on: String = "",

    val status: String = "",

    val userDetails: UserDetails = UserDetails(),

    val user_id: String = ""
)
