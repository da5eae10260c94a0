/*
 * Holds a tag id and name pair; Parcelize generates the Parcelable code, so it can go into a
 * Bundle or Intent.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagItemModel(
    var tag_id: String = "",
    var tag_name: String = ""
) : Parcelable
