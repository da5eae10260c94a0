/*
 * Top-level wrapper whose latestnews key decodes to a default LatestNews when absent.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LatestNewsModel(
    val latestnews: LatestNews? = LatestNews()
)
