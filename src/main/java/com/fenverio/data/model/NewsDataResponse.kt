/*
 * Wraps a list of News items and writes it into a Parcel as a count followed by each item's own
 * parcel data. The private Parcel constructor, used by CREATOR, reads that same layout back in the
 * same order.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class NewsDataResponse(
        val data: ArrayList<News> = arrayListOf()
) : Parcelable {
    private constructor(parcel: Parcel) : this(arrayListOf<News>().apply {
        // The leading count tells how many News records follow. For example, a count of 3 reads
        // exactly three records, and a count of 0 gives an empty list.
        val news = parcel.readInt()
        for (i in 0 until news) {
            val tempNew = parcelableCreator<News>().createFromParcel(parcel)
            add(tempNew)
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (news in data) {
            // Items are written back to back with no null marker, so reading must consume them in
            // exactly this order.
            news.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsDataResponse> {
            override fun createFromParcel(parcel: Parcel): NewsDataResponse {
                return NewsDataResponse(parcel)
            }

            override fun newArray(size: Int): Array<NewsDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
