/*
 * Same shape as CategoryFollowedModel, but the category list is held under followedcategories.
 */
package com.fenverio.data.model

import java.util.ArrayList

data class CategoryFollowingModel(
    val status: Int = 0,
    val message: String = "",
    val followedcategories: ArrayList<Category> = arrayListOf()
)
