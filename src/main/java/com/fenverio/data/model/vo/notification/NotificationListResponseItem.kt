/*
 * Pairs two date strings with a list of Item entries, which is empty by default.
 */
package com.fenverio.data.model.vo.notification

import kotlinx.serialization.Serializable

@Serializable
data class NotificationListResponseItem(
    var date:String = "",
    var date_en:String = "",
    var items: List<Item> = emptyList()
)
