/*
 * Holds one titled monthly work-review row, with every count stored as text.
 */
package com.fenverio.data.model

class MonthWorkReviewDm(
    var Title: String,
    var Day: String,
    var Doctors: String,
    var Chemist: String,
    var VVI_Doctors: String
)
