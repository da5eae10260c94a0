/*
 * Category record whose follow flag can be changed; all fields default to empty strings or false.
 */
package com.fenverio.data.model

data class Category(
    val id: String = "",
    var is_followed: Boolean = false,
    val name_en: String = "",
    val name_np: String = "",
    val topic: String = "",
    val slug: String = "",
    val category: String = ""
)
