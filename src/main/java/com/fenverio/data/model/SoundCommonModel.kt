/*
 * Carries one sound item's five text fields, both serializable and parcelable; the parcel is
 * written and read in the same fixed field order, so both sides must change together.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SoundCommonModel(

    val title: String="",
    val featured_image: String="",
    val duration: String="",
    val url: String="",
    val description: String=""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(featured_image)
        parcel.writeString(duration)
        parcel.writeString(url)
        parcel.writeString(description)

    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundCommonModel> = Creator()
    }

    class Creator : Parcelable.Creator<SoundCommonModel> {
        /**
         * Reads the strings in the order writeToParcel wrote them; !! throws if any comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): SoundCommonModel {
            return SoundCommonModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SoundCommonModel?> {
            return arrayOfNulls(size)
        }
    }


}
