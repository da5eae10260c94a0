/*
 * Holds a status code and a game list, decodable by kotlinx.serialization and parcelable for
 * Android Bundles.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class GamesDataResponseModel(
    val status: Int = 0,
    val games: ArrayList<GameDataModel> = ArrayList()
) : Parcelable
