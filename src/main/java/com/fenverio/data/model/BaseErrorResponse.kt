/*
 * Serializable error body: property names are the JSON keys, and absent keys fall back to the
 * defaults.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseErrorResponse(
    val error_code: String = "",
    val message_en: String = "",
    val message_name: String = "",
    val message: String = "",
    val message_np: String = "",
    val status: Int = 0,
)
