/*
 * Serializable generic envelope holding a nullable payload T, a status that defaults to 100 and an
 * optional message.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseApiResponse<T>(
    var data: T? = null,
    var status: Int? = 100,
    val message: String? = null,
)
