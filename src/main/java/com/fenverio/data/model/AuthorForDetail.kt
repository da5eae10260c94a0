/*
 * Reporter link, id and name; each may be null and defaults to empty.
 */
package com.fenverio.data.model

data class AuthorForDetail(
    val link: String? = "",
    val reporter_id: String? = "",
    val reporter_name_np: String? = "",
)
