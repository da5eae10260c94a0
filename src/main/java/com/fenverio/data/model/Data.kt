/*
 * Groups today's and yesterday's notifications, each defaulting to a new DayNotification.
 */
package com.fenverio.data.model

data class Data(
    val today: DayNotification = DayNotification(),
    val yesterday: DayNotification = DayNotification()
)
