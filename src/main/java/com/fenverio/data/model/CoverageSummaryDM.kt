/*
 * Holds eight mutable strings with no defaults; as a plain class, instances compare by identity,
 * not by field values.
 */
package com.fenverio.data.model

class CoverageSummaryDM(
    var Title:String,
    var Heading:String,
    var Doctor:String,
    var A:String,
    var B:String,
    var C:String,
    var N:String,
    var Chemist:String
)
