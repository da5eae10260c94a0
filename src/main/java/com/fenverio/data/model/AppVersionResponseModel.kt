/*
 * Wraps an AppVersion with a message and status flag; absent fields decode to defaults.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponseModel(
    val app_version: AppVersion = AppVersion(),
    val message: String = "",
    val status: Boolean = false
)
