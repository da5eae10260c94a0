/*
 * Poll response holding an active poll, archived polls and a status, each defaulted when absent.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetPollDataResponse(
    val activePoll: ActivePoll? = ActivePoll(),
    val archive: ArrayList<ActivePoll>? = ArrayList(),
    val status: Int? = 0
)
