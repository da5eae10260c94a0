/*
 * Turns each saved-articles Resource update into controller models and a controller state on the
 * activity, and stops the pull-to-refresh spinner once loading has ended.
 */
package com.fenverio.ui.audioAll

import com.fenverio.R
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState

internal class LoadSavedArticlesListener(
    private val activity: AudioAllActivity
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // On success the data is set before the state, so the controller has its models
                // when it switches to Success.
                activity.savedArticleController.models = resource.data
                activity.binding.srlHome.isRefreshing = false
                activity.savedArticleController.setState(BaseControllerState.Success)
            }
            Resource.Status.LOADING -> {
                // A loading update with no data shows the loading state; one that carries data
                // (for example cached rows) is shown at once as Success, while the refresh spinner
                // keeps turning.
                if (resource.data == null) {
                    activity.savedArticleController.setState(BaseControllerState.Loading())
                } else {
                    activity.savedArticleController.models = resource.data
                    activity.savedArticleController.setState(BaseControllerState.Success)
                }
            }
            Resource.Status.ERROR -> {
                activity.binding.srlHome.isRefreshing = false
                // The error message falls back to a fixed text when the exception is null or has
                // no localized message.
                activity.savedArticleController.setState(
                    BaseControllerState.Error(
                        activity.getString(R.string.error),
                        resource.exception?.localizedMessage
                            ?: "An error occurred",
                        SavedArticlesNoOpAction,
                        resource.exception
                    )
                )
            }
        }
    }
}
