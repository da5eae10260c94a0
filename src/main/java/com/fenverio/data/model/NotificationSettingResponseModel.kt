/*
 * Bundles the categories with the notification switch, which defaults to off, and supplies an
 * explicit toString.
 */
package com.fenverio.data.model

data class NotificationSettingResponseModel(
    val category: ArrayList<Category> = ArrayList(),
    val enable_notification: Boolean = false
) {
    override fun toString(): String {
        return "NotificationSettingResponseModel(category=$category, enable_notification=$enable_notification)"
    }
}
