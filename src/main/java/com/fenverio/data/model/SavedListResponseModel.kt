package com.fenverio.data.model

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/*
Saved news list model
 */
@Parcelize
@Serializable
data class SavedListResponseModel(
    val newslist: ArrayList<News>? = ArrayList()
) : Parcelable
