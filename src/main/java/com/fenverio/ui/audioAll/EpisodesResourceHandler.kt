/*
 * Feeds a Resource of episode details into the activity's episodesController. It also stops the
 * srlHome swipe-refresh indicator when a load ends. While loading, it shows any data that came
 * with the resource as a success and only shows the loading state when there is none.
 */
package com.fenverio.ui.audioAll

import com.fenverio.R
import com.fenverio.data.model.EpisodeDetailResponse
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState

@Suppress("UNCHECKED_CAST")
class EpisodesResourceHandler(private val activity: AudioAllActivity) :
    (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        resource as Resource<EpisodeDetailResponse>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                activity.episodesController.models = resource.data
                // The refresh indicator is cleared on both SUCCESS and ERROR but never on LOADING,
                // so it keeps spinning until a final status arrives.
                activity.binding.srlHome.isRefreshing = false
                activity.episodesController.setState(BaseControllerState.Success)
            }

            Resource.Status.ERROR -> {
                activity.binding.srlHome.isRefreshing = false
                val errorMessage = activity.getString(R.string.error)
                activity.episodesController.setState(
                    BaseControllerState.Error(
                        title = errorMessage,
                        body = resource.exception?.localizedMessage ?: "An error occurred",
                        retryListener = EpisodesNoOpAction,
                        exception = resource.exception
                    )
                )
            }

            Resource.Status.LOADING ->
                if (resource.data != null) {
                    activity.episodesController.models = resource.data
                    activity.episodesController.setState(BaseControllerState.Success)
                } else
                    activity.episodesController.setState(BaseControllerState.Loading())

        }

    }
}
