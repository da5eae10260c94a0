/*
 * Holds one news category and its articles, decoded by kotlinx.serialization and passed between
 * Android components as a Parcelable with a hand-written layout. writeToParcel writes four
 * strings, a 0 or 1 presence flag, the list size and each News item, and createFromParcel reads
 * them back in exactly that order, so both sides must change together.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class CategoryListItem(
    var cat_id: String? = null,
    var category: String? = null,
    var slug: String? = null,
    var category_en: String? = null,
    val newslist: ArrayList<News>? = ArrayList(),
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListItem> =
            object : Parcelable.Creator<CategoryListItem> {
                override fun createFromParcel(parcel: Parcel): CategoryListItem {
                    var newslist: ArrayList<News>? = null
                    val cat_id = parcel.readString()
                    val category = parcel.readString()
                    val slug = parcel.readString()
                    val category_en = parcel.readString()

                    // A 0 flag means the list was null, so newslist stays null rather than
                    // becoming empty.
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        newslist = ArrayList(size)
                        for (i in 0 until size) {
                            // Relies on News having a parcelize creator whose layout matches the
                            // News.writeToParcel calls made in writeToParcel.
                            newslist += parcelableCreator<News>().createFromParcel(parcel)
                        }
                    }

                    return CategoryListItem(cat_id, category, slug, category_en, newslist)
                }

                override fun newArray(size: Int): Array<CategoryListItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.cat_id)
        out.writeString(this.category)
        out.writeString(this.slug)
        out.writeString(this.category_en)

        val newslist = this.newslist
        // An empty list writes 1 and then size 0, so it comes back empty rather than null.
        if (newslist == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(newslist.size)
            for (newsList in newslist) {
                newsList.writeToParcel(out, flags)
            }
        }
    }
}
