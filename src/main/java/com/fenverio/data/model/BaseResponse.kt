/*
 * Generic response wrapper with code, status and message, plus a typed payload that stays null
 * until set.
 */
package com.fenverio.data.model

class BaseResponse<T> {
    var code: Int = 0
    var status: String = ""
    var message: String = ""
    var data: T? = null
    var duplicate_email:String? = null
}
