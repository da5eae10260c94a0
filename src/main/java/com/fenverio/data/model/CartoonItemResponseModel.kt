/*
 * Wraps a status code, a message and a list of CartoonItemModel entries, and parcels them by hand.
 * writeToParcel writes the status, the message and a null marker, then the list size and each
 * item, and createFromParcel reads them back in exactly that order.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class CartoonItemResponseModel(
    val status: Int = 0,
    val message: String? = "",
    @SerializedName("data") val cartoonList: ArrayList<CartoonItemModel>? = arrayListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartoonItemResponseModel> =
            object : Parcelable.Creator<CartoonItemResponseModel> {
                override fun createFromParcel(parcel: Parcel): CartoonItemResponseModel {
                    val status = parcel.readInt()
                    val message = parcel.readString()
                    // A zero marker means the list was null; otherwise the size and the items follow
                    val list: ArrayList<CartoonItemModel>?
                    if (parcel.readInt() == 0) {
                        list = null
                    } else {
                        // The size is read only after a nonzero marker; for example marker 1 and
                        // size 2 are followed by two five-string item records.
                        val size = parcel.readInt()
                        list = ArrayList(size)
                        repeat(size) {
                            // Each item reads its five strings from the current parcel position,
                            // so items lie back to back with no separator.
                            list.add(CartoonItemModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return CartoonItemResponseModel(status, message, list)
                }

                override fun newArray(size: Int): Array<CartoonItemResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(status)
        out.writeString(message)
        val list = cartoonList
        if (list == null) {
            out.writeInt(0)
        } else {
            // Marker 1 means the list is present, so an empty list writes 1 then size 0 and reads
            // back as empty, not null.
            out.writeInt(1)
            out.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(out, flags)
            }
        }
    }
}
