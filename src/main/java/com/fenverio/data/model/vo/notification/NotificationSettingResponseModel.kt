/*
 * Serializable category list and enable flag; defaults let absent fields decode as empty and
 * false.
 */
package com.fenverio.data.model.vo.notification

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingResponseModel(
    val category: ArrayList<Category> = arrayListOf(),
    val enable_notification: Boolean = false
)
