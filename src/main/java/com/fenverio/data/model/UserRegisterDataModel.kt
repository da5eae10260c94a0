/*
 * Holds a serializable registration response with optional user details, a token, several message
 * strings, an error code and an integer validity flag.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates JSON that omits any key.
 */
@Serializable
data class UserRegisterDataModel(
    var user_details: UserDetails? = UserDetails(),
    val token: String = "",
    val message_name: String = "",
    val message_en: String = "",
    val message_np: String = "",
    val error_code: String = "",
    val is_user_valid: Int = 0
)
