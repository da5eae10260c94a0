/*
 * Carries the result of a password change: an error code, three message strings and a new token.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordDataResponse(
    val error_code: String,
    val message_en: String,
    val message_name: String,
    val message_np: String,
    val new_token: String,
)
