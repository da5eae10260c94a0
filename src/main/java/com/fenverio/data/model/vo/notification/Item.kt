/*
 * Holds one notification entry decoded from JSON; every field is mutable and defaulted, with id
 * defaulting to -1.
 */
package com.fenverio.data.model.vo.notification

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    var device_type:String = "",
    var id:Int = -1,
    var image:String = "",
    var message:String = "",
    var notification_type:String = "",
    var sent_date:String = "",
    var time:String = "",
    var title:String = "",
    var url:String = ""
)
