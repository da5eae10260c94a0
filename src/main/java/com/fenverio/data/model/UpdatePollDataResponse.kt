/*
 * Carries a poll update reply: an active poll and a status code.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when either key is missing.
 */
@Serializable
data class UpdatePollDataResponse(
    val data: ActivePoll? = ActivePoll(),
    val status: Int? = 0
)
