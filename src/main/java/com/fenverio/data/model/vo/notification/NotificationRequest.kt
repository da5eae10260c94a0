/*
 * Serializable holder of two mutable strings, each defaulting to empty.
 */
package com.fenverio.data.model.vo.notification

import kotlinx.serialization.Serializable

    @Serializable
    data class NotificationRequest(
    var deviceSource: String = "",
    var offSet: String ="",
)
