/*
 * Holds a status code, message and category list, each defaulting to zero, empty text or an empty
 * list.
 */
package com.fenverio.data.model

import java.util.ArrayList

data class CategoryFollowedModel(
    val status: Int = 0,
    val message: String = "",
    val category: ArrayList<Category> = arrayListOf()
)
