package com.fenverio.data.model.vo.notification

/**
 * Neither field has a default, so both must be supplied.
 */
data class TopicSubscribeResponse(
    val message: String,
    val status: Int
)
