/*
 * Bundles a news list, next and layout strings, a message and a category; all are nullable, so
 * missing values can stay null.
 */
package com.fenverio.data.model

import java.util.ArrayList

data class CategoryModel(
    val newslist: ArrayList<News>? = arrayListOf(),
    val next: String? = null,
    val layout: String? = null,
    val message: String? = null,
    val category: Category? = Category()
)
