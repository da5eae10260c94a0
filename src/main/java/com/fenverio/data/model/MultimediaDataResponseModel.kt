/*
 * Wraps the multimedia payload with a code and status flag; with no defaults, all three keys are
 * required when decoding.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MultimediaDataResponseModel(
    val code       : Int,
    val multimedia : Multimedia,
    val status       : Boolean
)
