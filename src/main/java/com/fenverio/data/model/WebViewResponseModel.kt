/*
 * Holds a web view reply: an integer status defaulting to zero and an optional data string.
 */
package com.fenverio.data.model

data class WebViewResponseModel(
    val status: Int = 0,
    val data: String? = null
)
