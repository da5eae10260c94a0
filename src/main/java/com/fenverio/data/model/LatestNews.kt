/*
 * Pairs today's and yesterday's news; a missing key decodes to a default ParticularDayNews, while
 * an explicit null stays null.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LatestNews(
    val today: ParticularDayNews? = ParticularDayNews(),
    val yesterday: ParticularDayNews? = ParticularDayNews()
)
