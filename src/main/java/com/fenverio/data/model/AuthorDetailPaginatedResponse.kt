/*
 * Holds an author-detail reply (code, status flag, optional list of News) and copies it to and
 * from an Android Parcel. writeToParcel and createFromParcel must agree on field order: code,
 * status as 1 or 0, a presence flag for the list, then its size and each News.
 */
package com.fenverio.data.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AuthorDetailPaginatedResponse (

  val code: Int = 0,
  val status: Boolean = false,
  @SerializedName(value = "paginated")
  val articles: ArrayList<News>? = arrayListOf()

): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AuthorDetailPaginatedResponse> = object :
      Parcelable.Creator<AuthorDetailPaginatedResponse> {
      override fun createFromParcel(parcel: Parcel): AuthorDetailPaginatedResponse =
        with(parcel) {
          AuthorDetailPaginatedResponse(
            readInt(),
            0 != readInt(),
            if (0 == readInt()) null else arrayListOf<News>().apply {
              repeat(readInt()) {
                parcelableCreator<News>().also { creator ->
                  add(creator.createFromParcel(parcel))
                }
              }
            })
        }

      override fun newArray(size: Int): Array<AuthorDetailPaginatedResponse?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(code)
    out.writeInt((if (status) 1 else 0))
    // The presence flag lets a null list come back as null, while an empty list writes 1 then size
    // 0 and comes back empty.
    out.writeInt(articles.run { 
      if (null == this) 0
      else 1
    })
    articles?.run { 
      out.writeInt(size)
      forEach { it.writeToParcel(out, flags) }
    }
  }
}
