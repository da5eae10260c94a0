/*
 * Holds one titled row of monthly visit counts, stored as strings.
 */
package com.fenverio.data.model

class MonthlyVisitSummaryDM(
    var Title: String,
    var Doctors: String,
    var Chemist: String,
    var VVI_Doctors: String
)
