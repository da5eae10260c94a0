/*
 * Groups a list of game entries with a title, layout and slug.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GameDataModel(
    val list: ArrayList<GameDataItemModel> = ArrayList(),
    val title: String = "",
    val layout: String = "",
    val slug: String = "",
) : Parcelable
