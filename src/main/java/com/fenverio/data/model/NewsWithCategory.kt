/*
 * Holds one category's news feed together with its follow state, layout, advert fields, cartoon
 * and poll, and makes it Parcelable by hand. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order. Each nullable non-string value is preceded by an int
 * flag: 1 followed by the value, or 0 on its own. Strings rely on the null handling built into
 * Parcel. Adding or reordering a field means changing both sides together.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class NewsWithCategory(
    val newslist: ArrayList<News>? = ArrayList(),
    val is_followed: Int? = 0,
    val title: String? = "",
    val cat_id: String? = "",
    val slug: String? = "",
    val layout: String? = "default",
    val ad_link: String? = null,
    val ad_image: String? = null,
    val cartoon: CartoonItemModel? = CartoonItemModel(),
    val activePoll: ActivePoll? = ActivePoll()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag. A list of two items writes 1, then 2, then each News
        // payload back to back with no per-item flag.
        if (newslist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newslist.size)
            newslist.forEach {
                it.writeToParcel(
                    parcel,
                    flags
                )
            }
        }

        // A null is_followed writes a single 0, while a value of 5 writes 1 and then 5.
        if (is_followed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_followed)
        }
        // Strings carry no flag because writeString records null itself, and their order must
        // match the six readString calls.
        parcel.writeString(title)
        parcel.writeString(cat_id)
        parcel.writeString(slug)
        parcel.writeString(layout)
        parcel.writeString(ad_link)
        parcel.writeString(ad_image)
        // The cartoon payload comes from its own writeToParcel and is rebuilt by its CREATOR.
        cartoon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        activePoll?.let {
            parcel.writeInt(1)
            activePoll.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

    }

    /**
     * Fields are read strictly in write order, so one read out of step shifts every later value.
     */
    class Creator : Parcelable.Creator<NewsWithCategory> {
        override fun createFromParcel(parcel: Parcel): NewsWithCategory {
            // Each nullable value is preceded by a presence flag (0 = null)
            val newslist = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is presized to the count just read, and the items are rebuilt through
                // the parcelize creator for News.
                ArrayList<News>(size).also { list ->
                    repeat(size) {
                        list.add(parcelableCreator<News>().createFromParcel(parcel))
                    }
                }
            }
            val isFollowed = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()
            val catId = parcel.readString()
            val slug = parcel.readString()
            val layout = parcel.readString()
            val adLink = parcel.readString()
            val adImage = parcel.readString()
            val cartoon = parcel.readInt().takeIf { it != 0 }?.let {
                CartoonItemModel.CREATOR.createFromParcel(parcel)
            }
            val activePoll = parcel.readInt().takeIf { it != 0 }?.let {
                ActivePoll.CREATOR.createFromParcel(parcel)
            }
            // Values are passed positionally, so a null read here stays null: a layout written as
            // null comes back null rather than the "default" from the constructor.
            return NewsWithCategory(
                newslist,
                isFollowed,
                title,
                catId,
                slug,
                layout,
                adLink,
                adImage,
                cartoon,
                activePoll
            )
        }

        override fun newArray(size: Int): Array<NewsWithCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsWithCategory> = Creator()
    }
}
