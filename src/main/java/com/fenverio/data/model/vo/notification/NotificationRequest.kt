package com.fenverio.data.model.vo.notification

    /**
     * Fields default to empty strings, so an instance can be built before values are known.
     */
    data class NotificationRequest(
    var deviceSource: String = "",
    var offSet: String ="",
)
