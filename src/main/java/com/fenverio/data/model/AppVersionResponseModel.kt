package com.fenverio.data.model

/**
 * Defaults give an empty AppVersion, never null, and status false when nothing is supplied.
 */
data class AppVersionResponseModel(
    val app_version: AppVersion = AppVersion(),
    val message: String = "",
    val status: Boolean = false
)
