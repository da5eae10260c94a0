/*
 * Models one notification record, with read_status held as a string that defaults to "0". Only
 * thumb_path may be null.
 */
package com.fenverio.data.model

data class NotificationData(
    val id: String = "",
    val user_id: String = "",
    val title: String = "",
    val message: String = "",
    val permalink: String = "",
    val read_status: String = "0",
    val device_type: String = "android",
    val topic: String = "",
    val thumb_path: String? = null,
    val sent_at: String = ""
)
