/*
 * Holds one user's account and profile record as a kotlinx-serializable value, with every field
 * kept as a String.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key leaves that field at its
 * default. Numeric-looking values, such as status "-1" and the counters "0", stay text and must be
 * parsed before any arithmetic.
 */
@Serializable
data class UserDetails(
    val id: String = "",
    val facebook_id: String = "",
    val fullname: String = "",
    val profile_picture: String = "",
    val email: String = "",
    val password: String = "",
    val type: String = "",
    val status: String = "-1",
    val description: String = "",
    val last_login_date: String = "",
    val created_date: String = "",
    val rank: String = "",
    val published_comments: String = "0",
    val published_articles: String = "0",
    val is_verified: String = "0",
    val social_links: String = "",

    val facebook_details: String = "",
    val profile_url: String = "",
    val is_profile_url_updated: String = "",
    val saved_on: String = "",
    val disabled: String = "",
    val more_info: String = "",
    val reporter_id: String = "",
    val site: String = "",
    val is_first_time_logedin: String = "",
    val last_login_date_np: String = ""

)
