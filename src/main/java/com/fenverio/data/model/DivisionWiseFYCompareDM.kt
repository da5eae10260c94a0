/*
 * Mutable record of five strings; figures stay text, so callers parse any numbers.
 */
package com.fenverio.data.model

data class DivisionWiseFYCompareDM(var Title:String,var Division:String, var Target:String, var Sales: String, var Achieved: String)
