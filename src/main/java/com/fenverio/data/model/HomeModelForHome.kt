/*
 * Carries an optional list of MenuItemModel entries through an Android Parcel. writeToParcel
 * writes a presence flag, a count, then each item's fields, and CREATOR reads them back in that
 * same order, so both sides must change together.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable

data class HomeModelForHome(
    val categories: ArrayList<MenuItemModel>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = categories
        // A leading 0/1 marks whether the list is present
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many items to rebuild, so an empty list is written as
            // 1 then 0.
            parcel.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeModelForHome> {
        override fun createFromParcel(parcel: Parcel): HomeModelForHome {
            val list: ArrayList<MenuItemModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Items are written without type tags, so reading relies on MenuItemModel's
                    // exact field order.
                    list.add(MenuItemModel.CREATOR.createFromParcel(parcel))
                }
            }
            return HomeModelForHome(list)
        }

        override fun newArray(size: Int): Array<HomeModelForHome?> {
            return arrayOfNulls(size)
        }
    }
}
