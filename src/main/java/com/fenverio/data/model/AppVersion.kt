/*
 * Holds version strings decoded by kotlinx.serialization; missing fields decode to their defaults.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AppVersion(
    val minium_supported_version: String = "",
    val store_app_version: String = "0",
    val version_name: String = ""
)
