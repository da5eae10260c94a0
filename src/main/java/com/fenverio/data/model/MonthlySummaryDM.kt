/*
 * Holds one titled monthly summary of day counts, all stored as strings.
 */
package com.fenverio.data.model

class MonthlySummaryDM(
    var Title: String,
    var TotalDays: String,
    var WorkingDays: String,
    var WorkedDays: String,
    var LeaveDays: String,
    var PublicLeave: String,
    var Saturday: String
)
