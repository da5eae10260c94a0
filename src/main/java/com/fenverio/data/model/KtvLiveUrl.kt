/*
 * Serializable live stream entry; decoding fails if any field except subtitle is missing.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KtvLiveUrl(
    val id: String,
    val url: String,
    val thumbnail: String,
    val title: String,
    val type: String,
    val subtitle: String = ""
)
