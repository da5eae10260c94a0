/*
 * Holds one notification category; defaults let decoding succeed when keys are missing.
 */
package com.fenverio.data.model.vo.notification

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id:Int = 0,
    @SerializedName("is_followed")
    var is_followed:Boolean = false,
    val name_en:String = "",
    val name_np:String = "",
    val topic:String = "",
    val category:String = ""

) {
}
