/*
 * Describes one game entry, which can be passed in an Android Parcel or serialized.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GameDataItemModel(
    val title: String = "",
    val link: String = "",
    val icon: String = "",
    val subtitle: String = "",
    val questions: String = "",
    val is_web: Boolean = false
) : Parcelable
