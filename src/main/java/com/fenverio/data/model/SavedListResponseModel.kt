package com.fenverio.data.model

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/*
Saved news list model
 */
@Parcelize
data class SavedListResponseModel(
    val newslist: ArrayList<News>? = ArrayList()
) : Parcelable
