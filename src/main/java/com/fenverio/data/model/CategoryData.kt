/*
 * Describes a category for kotlinx serialization; each field defaults to an empty string, so input
 * lacking a key still decodes.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryData(
    val category: String = "",
    val name_np: String = "",
    val name_en: String = "",
    val slug: String = "",
    val topic: String = ""
)
