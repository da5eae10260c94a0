/*
 * Serializable message and status pair; neither has a default, so both must be present to decode.
 */
package com.fenverio.data.model.vo.notification

import kotlinx.serialization.Serializable

@Serializable
data class TopicSubscribeResponse(
    val message: String,
    val status: Int
)
