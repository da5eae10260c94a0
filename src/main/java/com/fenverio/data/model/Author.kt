/*
 * Holds a reporter's profile, read by Gson under its serialized names, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * eleven fields in the same order, so adding or moving a field means changing both. The nested
 * news list travels as one Gson JSON string rather than as parcelled objects. CREATOR rebuilds
 * each Author through the Parcel constructor.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.Serializable

@Serializable
data class Author(
    @SerializedName("reporter_id") val reporter_id: Int=0,
    @SerializedName("reporter_name_np") val reporter_name_np: String?="",
    @SerializedName("reporter_photo") var reporter_photo: String?=null,
    var reporter_name_en: String?="",
    var slug: String?="",
    val description: String? = null,
    val share_url: String? = null,
    val is_followed: Int? = 0,
    val total_news: String? = "0",
    val topic: String? = "",
    val newslist: ArrayList<News>? = null
): Parcelable {
    /** The older screens' names for reporter_id, reporter_name_np and reporter_photo. */
    val id: String get() = reporter_id.toString()
    val name: String? get() = reporter_name_np
    val image: String? get() = reporter_photo

    /**
     * Reads values in exactly the order writeToParcel writes them; a null JSON string gives back a
     * null newslist.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null is_followed, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { Gson().fromJson<ArrayList<News>>(it, object : TypeToken<ArrayList<News>>() {}.type) }
    ) {
    }

    override fun toString(): String {
        // Gives an empty string when reporter_name_np is null.
        return reporter_name_np.orEmpty()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reporter_id)
        out.writeString(reporter_name_np)
        out.writeString(reporter_photo)
        out.writeString(reporter_name_en)
        out.writeString(slug)
        out.writeString(description)
        out.writeString(share_url)
        // Writes 0 alone for null, or 1 and then the value, so is_followed 1 writes 1,1; the
        // constructor reads the second int only after a 1.
        if (is_followed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(is_followed)
        }
        out.writeString(total_news)
        out.writeString(topic)
        // A null list writes a null string, which the constructor turns back into a null list.
        out.writeString(newslist?.let { Gson().toJson(it) })
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel): Author {
                return Author(
                    parcel
                )
            }

            // Returns i empty slots for the platform to fill.
            override fun newArray(i: Int): Array<Author?> {
                return arrayOfNulls(i)
            }
        }
    }

}
