/*
 * Groups a list of NotificationData under date and day strings, all defaulting empty.
 */
package com.fenverio.data.model

data class DayNotification(
    val date: String = "",
    val day: String = "",
    val data: ArrayList<NotificationData> = ArrayList()
)
