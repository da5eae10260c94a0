/*
 * Holds a news section that kotlinx.serialization can decode, with a default for every field, and
 * that can be passed between Android components as a Parcelable. writeToParcel writes the fields
 * in declaration order, and Creator.createFromParcel reads them back in that order and passes them
 * to the constructor by position. Each nullable list or object is preceded by a 0/1 presence flag,
 * so the write and read sides must change together or every later field is misread.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NewsSection
(
    val newslist: ArrayList<News>? = ArrayList(),
    val tag_list: ArrayList<TagList>? = ArrayList(),
    val catlist: ArrayList<CategoryListItem> = ArrayList(),
    val title: String? = "",
    val title_en: String? = "",
    val time_ago: String? = "",
    val layout: String? = "",
    val link: String? = "",
    val slug: String? = "",
    val cartoon: CartoonItemModel? = CartoonItemModel(),
    val activePoll: ActivePoll? = ActivePoll()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0; a list of two News writes 1, then 2, then both records, and
        // the reader reads them back as flag, count, then items.
        if (newslist == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(newslist.size); newslist.forEach { it.writeToParcel(parcel, flags) } }
        if (tag_list == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(tag_list.size); tag_list.forEach { it.writeToParcel(parcel, flags) } }
        // catlist cannot be null, so it has no presence flag, only the count.
        parcel.writeInt(catlist.size)
        catlist.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
        parcel.writeString(title_en)
        parcel.writeString(time_ago)
        parcel.writeString(layout)
        parcel.writeString(link)
        parcel.writeString(slug)
        // Same presence flag as the lists, but with no count, since this is a single object.
        if (cartoon == null) parcel.writeInt(0) else { parcel.writeInt(1); cartoon.writeToParcel(parcel, flags) }
        if (activePoll == null) parcel.writeInt(0) else { parcel.writeInt(1); activePoll.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsSection> = Creator()
    }

    class Creator : Parcelable.Creator<NewsSection> {
        override fun createFromParcel(parcel: Parcel): NewsSection {
            // Each parcel.run block reads one field, and its argument position decides which
            // constructor parameter gets it.
            return NewsSection(parcel.run {
                if (readInt() == 0) null else {
                    // The first readInt is the flag and the second is the count, which sizes the
                    // ArrayList and bounds the loop.
                    readInt().let { val list = ArrayList<News>(it); for (i in 0 until it) list.add(parcelableCreator<News>().createFromParcel(this)); list }
                }
            }, parcel.run {
                if (readInt() == 0) null else {
                    readInt().let { val list = ArrayList<TagList>(it); for (i in 0 until it) list.add(parcelableCreator<TagList>().createFromParcel(this)); list }
                }
            }, parcel.run {
                readInt().let { val list = ArrayList<CategoryListItem>(it); for (i in 0 until it) list.add(CategoryListItem.CREATOR.createFromParcel(this)); list }
            }, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.run {
                    (if (readInt() == 0) null else CartoonItemModel.CREATOR.createFromParcel(this))
                }, parcel.run {
                    (if (readInt() == 0) null else ActivePoll.CREATOR.createFromParcel(this))
                }
            )
        }

        /**
         * Every slot starts null.
         */
        override fun newArray(size: Int): Array<NewsSection?> {
            return arrayOfNulls(size)
        }
    }
}
