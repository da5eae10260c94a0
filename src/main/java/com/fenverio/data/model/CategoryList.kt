/*
 * Holds a category id, two titles and a list of CategoryListItem entries, for JSON serialization
 * and for passing between Android components as a Parcelable.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing JSON keys or a no-argument call give an empty list and
 * null strings.
 */
@Serializable
@Parcelize
data class CategoryList(
    val catlist: ArrayList<CategoryListItem> = ArrayList(),
    var cat_id: String? = null,
    var title_np: String? = null,
    var title_en: String? = null
) : Parcelable
