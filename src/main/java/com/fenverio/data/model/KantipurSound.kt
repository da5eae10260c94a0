/*
 * Serializable holder of a KantipurSoundData list plus show_id and show_name.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KantipurSound(
    val data: ArrayList<KantipurSoundData> = ArrayList(),
    val show_id: String,
    val show_name: String
)
