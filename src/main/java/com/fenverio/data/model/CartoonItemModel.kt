/*
 * Holds one cartoon entry as five optional text fields that kotlinx.serialization can decode and
 * that can be passed between Android components as a Parcelable. The CREATOR reads the five
 * strings back in the order writeToParcel writes them, so both must change together.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CartoonItemModel(
    val cartoon_id: String? = "",
    val cartoon_photo: String? = "",
    val cartoon_caption: String? = "",
    val cartoon_by: String? = "",
    val cartoon_date: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartoonItemModel> =
            object : Parcelable.Creator<CartoonItemModel> {
                override fun createFromParcel(parcel: Parcel): CartoonItemModel {
                    // Strings are read by position (id, photo, caption, by, date), so reordering
                    // either side would silently swap fields.
                    return CartoonItemModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CartoonItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cartoon_id)
        out.writeString(cartoon_photo)
        out.writeString(cartoon_caption)
        out.writeString(cartoon_by)
        out.writeString(cartoon_date)
    }
}
