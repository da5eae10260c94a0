/*
 * Mutable attendance row holding a title plus day counts, each kept as a string.
 */
package com.fenverio.data.model

data class AttendanceValue(
    var Title: String,
    var TotalDays: String,
    var WorkingDays: String,
    var WorkedDays: String,
    var PublicLeave: String,
    var WorkingDLeaveDaysays: String,
    var Saturday: String
)
