/*
 * One e-paper issue, serializable and Parcelable so it can be passed between Android components.
 */
package com.fenverio.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Defaults fill in missing keys; page_news can still decode as an explicit null.
 */
@Parcelize
@Serializable
data class EPaperListResponseModel(
    val filepath: String = "",
    val image: String = "",
    val count: Int = 0,
    val issue_date: String = "",
    val issue_date_nep: String = "",
    val page_news: ArrayList<PageNewsModel>? = arrayListOf()
) : Parcelable
