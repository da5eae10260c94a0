/*
 * Groups three optional news sections into one Parcelable. Each section is written as a presence
 * flag, followed by its NewsDataResponse data when present. The private constructor reads the
 * flags and sections in the same fixed order that writeToParcel writes them: top_stories, opinion,
 * then visual_stories.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable

data class NewsResponse(
        var top_stories: NewsDataResponse? = null,
        var opinion: NewsDataResponse? = null,
        var visual_stories: NewsDataResponse? = null
) : Parcelable {
    /**
     * Each argument reads a flag first. A flag of 0 means the section was null, so nothing more is
     * read for it and the next flag follows directly.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else NewsDataResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else NewsDataResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else NewsDataResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (top_stories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because the property is a var, which Kotlin will not smart-cast
            // after the null check.
            top_stories!!.writeToParcel(parcel, flags)
        }
        if (opinion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            opinion!!.writeToParcel(parcel, flags)
        }
        if (visual_stories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visual_stories!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsResponse> {
            override fun createFromParcel(parcel: Parcel): NewsResponse {
                return NewsResponse(parcel)
            }

            override fun newArray(size: Int): Array<NewsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
