/*
 * Carries a server reply's status, error code and message variants as a serializable value.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode as empty or 0.
 */
@Serializable
data class BaseResponseModel(
    val error_code: String = "",
    val message_en: String = "",
    val message_name: String = "",
    val message: String = "",
    val message_np: String = "",
    val status: Int = 0
)
