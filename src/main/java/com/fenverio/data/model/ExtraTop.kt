/*
 * Holds one extra entry as nullable fields that kotlinx.serialization can serialize and Android
 * can pass as a Parcel. writeToParcel writes the fields in their declared order and Creator reads
 * them back in that same order, so both must change together.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ExtraTop(
    var id: String? = null,
    var title: String? = null,
    var title_en: String? = null,
    var icon_path: String? = null,
    var type: String? = null,
    var link: String? = null,
    var has_icon: Int? = 0,
    var is_live: Int? = 0
) : Parcelable {

    companion object {
        /**
         * Android finds this static field by name to rebuild instances, and JvmField exposes it as
         * a plain static.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraTop> = Creator()
    }

    class Creator : Parcelable.Creator<ExtraTop> {
        override fun createFromParcel(parcel: Parcel): ExtraTop {
            // Each nullable int is read as a presence flag: a leading 0 means null, and anything
            // else means the next int is the value.
            return ExtraTop(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExtraTop?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(title_en)
        parcel.writeString(icon_path)
        parcel.writeString(type)
        parcel.writeString(link)
        val has_icon = this.has_icon
        // For example, has_icon = 5 writes 1 then 5, while null writes only 0, which the reader
        // turns back into null rather than the default 0.
        if (has_icon == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(has_icon) }
        val is_live = this.is_live
        if (is_live == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(is_live) }
    }
}
