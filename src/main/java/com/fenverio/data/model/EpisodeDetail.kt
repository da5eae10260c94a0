/*
 * Holds one episode record that kotlinx.serialization can decode, with defaults so absent keys
 * still yield an object, and that Android can pass between components as a Parcelable.
 * writeToParcel and Creator.createFromParcel handle values by position only, so both must keep the
 * same order and types.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeDetail(
    val created_at: String = "",
    val episode_no: Int = 0,
    val featured_image: String = "",
    val id: Int = 0,
    val show_id: Int = 0,
    val sound_duration: String = "",
    val sound_link: String = "",
    val subtitle: String = "",
    val title: String = "",
    val updated_at: String = "",
    val video_link: String = "",
    val read_time: String = "",
    val is_audio: Int = 0,
    val is_youtube: Int = 0
) : Parcelable {

    /**
     * Fields go out in constructor order; a new field must be added at the matching position in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(created_at)
        writeInt(episode_no)
        writeString(featured_image)
        writeInt(id)
        writeInt(show_id)
        writeString(sound_duration)
        writeString(sound_link)
        writeString(subtitle)
        writeString(title)
        writeString(updated_at)
        writeString(video_link)
        writeString(read_time)
        writeInt(is_audio)
        writeInt(is_youtube)
    }

    class Creator : Parcelable.Creator<EpisodeDetail> {
        /**
         * The !! holds for parcels written by writeToParcel, which writes only non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = EpisodeDetail(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<EpisodeDetail>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeDetail> = Creator()
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents() = 0
}
