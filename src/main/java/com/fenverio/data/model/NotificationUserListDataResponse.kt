/*
 * Wraps a notification user list reply, giving every field a default value.
 */
package com.fenverio.data.model

data class NotificationUserListDataResponse(
    val data: Data = Data(),
    val error_code: String = "",
    val message: String = ""
)
