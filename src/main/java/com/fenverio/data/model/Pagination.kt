/*
 * Holds paging state: page is a String while the other counters are Ints, and absent fields fall
 * back to "0" and 1.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val page : String = "0",
    val next_page : Int = 1,
    val previous_page : Int = 1,
    val total_page : Int = 1
)
