/*
 * Holds one menu category and parcels it as four strings then an int. createFromParcel reads them
 * back in the same order, and HomeModelForHome nests these records inside its own parcel.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable

data class MenuItemModel(
    var cat_id : String = "",
    var category : String = "",
    var slug : String= "",
    var topic : String= "",
    var isFollowed : Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cat_id)
        parcel.writeString(category)
        parcel.writeString(slug)
        parcel.writeString(topic)
        parcel.writeInt(isFollowed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuItemModel> {
        override fun createFromParcel(parcel: Parcel): MenuItemModel {
            // Arguments are read in writeToParcel's order, and the !! relies on each string slot
            // holding non-null text, which the non-null fields provide.
            return MenuItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MenuItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
