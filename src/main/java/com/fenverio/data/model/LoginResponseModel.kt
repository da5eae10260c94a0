/*
 * Holds a login reply for kotlinx.serialization; every field has a default, so absent keys decode
 * to empty strings, zero or UserDetails().
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseModel(
    val message_name: String = "",
    val message_en: String = "",
    val message_np: String = "",
    val error_code: String = "",
    val is_user_valid: Int = 0,
    val token: String = "",
    val user_details: UserDetails = UserDetails()
)
