/*
 * Decoded account deactivation reply; no field has a default, so any missing key fails decoding.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeactivateAccountResponse(
    val email: String,
    val error_code: Int,
    val message_en: String,
    val message_name: String,
    val message_np: String
)
