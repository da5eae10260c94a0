/*
 * A server poll with a hand-written Parcelable, so it can travel in an Intent or Bundle.
 * writeToParcel and createFromParcel must handle the same five fields in the same order. Adding a
 * field to one side without the other shifts every later read.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * answers and right_answer hold JSON arrays as text, e.g. "[\"Yes\",\"No\"]".
 */
@Serializable
data class ActivePoll(
    val id: String = "",
    val question: String = "",
    val answers: String = "",
    val right_answer: String = "",
    val created_at: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivePoll> =
            object : Parcelable.Creator<ActivePoll> {
                override fun createFromParcel(parcel: Parcel): ActivePoll {
                    // The fields are read back in write order. A null string becomes empty,
                    // matching the constructor defaults, so a round trip never leaves a field
                    // null.
                    return ActivePoll(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty()
                    )
                }

                override fun newArray(size: Int): Array<ActivePoll?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(question)
        out.writeString(answers)
        out.writeString(right_answer)
        out.writeString(created_at)
    }
}
