/*
 * Wraps a list of EpisodeDetail records with a status code and message, for JSON decoding and
 * passing as a Parcelable.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The defaults let decoding succeed when a field is absent from the input.
 */
@Serializable
@Parcelize
data class EpisodeDetailResponse(
    val data: List<EpisodeDetail> = emptyList(),
    val status: Int = 0,
    val message: String = ""
) : Parcelable
