/*
 * Holds lists of categories, extras and news sections and writes them to a Parcel and reads them
 * back by hand. writeToParcel and Creator.createFromParcel must use the same order: the categories
 * count then its items, the extras count then its items, then a presence flag for homeSection
 * followed by its count and items.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HomeDataResponseModel(
    val categories: List<CategoryList> = emptyList(),
    val extras: List<ExtraTop> = emptyList(),
    var homeSection: List<NewsSection>? = emptyList(),
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(extras.size)
        extras.forEach { it.writeToParcel(parcel, flags) }
        // A leading 1 marks a present homeSection and 0 marks a null one, so null survives the
        // round trip instead of becoming an empty list; an empty list writes 1 then 0.
        homeSection?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { section -> section.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeDataResponseModel> = Creator()
    }

    class Creator : Parcelable.Creator<HomeDataResponseModel> {
        override fun createFromParcel(parcel: Parcel): HomeDataResponseModel {
            val categoriesSize = parcel.readInt()
            val categories = List(categoriesSize) { parcelableCreator<CategoryList>().createFromParcel(parcel) }
            val extrasSize = parcel.readInt()
            val extras = List(extrasSize) { ExtraTop.CREATOR.createFromParcel(parcel) }
            // Any nonzero flag reads a count and that many sections; zero gives null, mirroring
            // writeToParcel.
            val homeSection = if (parcel.readInt() != 0) {
                val sectionSize = parcel.readInt()
                List(sectionSize) { NewsSection.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }
            return HomeDataResponseModel(categories, extras, homeSection)
        }

        override fun newArray(size: Int): Array<HomeDataResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
