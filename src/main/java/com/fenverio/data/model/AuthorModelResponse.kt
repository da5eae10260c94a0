/*
 * Wraps an optional Author list and copies it through an Android Parcel: a presence flag, then
 * size and each Author, read back in that order via Author.CREATOR.
 */
package com.fenverio.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AuthorModelResponse (

  val authorlist: ArrayList<Author>? = arrayListOf()

): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AuthorModelResponse> = object : Parcelable.Creator<AuthorModelResponse> {
      override fun createFromParcel(parcel: Parcel): AuthorModelResponse = with(parcel) {
        AuthorModelResponse(if (0 == readInt()) null else arrayListOf<Author>().apply { repeat(readInt()) { Author.CREATOR.also { creator -> add(creator.createFromParcel(parcel)) } } })
      }

      override fun newArray(size: Int): Array<AuthorModelResponse?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    authorlist.run { 
      // A null list writes only 0, so the reader stops after the flag; two authors write 1, 2,
      // then both entries.
      if (null == this) out.writeInt(0)
      else {
        out.writeInt(1)
        out.writeInt(size)
        forEach { it.writeToParcel(out, flags) }
      }
    }
  }
}
