/*
 * Works as a callback of type (Any?) -> Unit that drives the activity's audioAllController from a
 * Resource of category data. The steps match the cartoon handler: it maps each Resource status to
 * the matching controller state.
 */
package com.fenverio.ui.audioAll

import com.fenverio.R
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.utils.getErrorMessage

@Suppress("UNCHECKED_CAST")
class CategoryDataResourceHandler(private val activity: AudioAllActivity) :
    (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        // This is an unchecked cast. A non-Resource argument throws here, but a Resource with a
        // different payload type gets past it and only fails when its data is read.
        resource as Resource<CategoryDataResponseModel>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Data first, then Success, so the controller already holds the models when it is
                // told it succeeded.
                activity.audioAllController.models = resource.data
                activity.audioAllController.setState(BaseControllerState.Success)
            }

            Resource.Status.ERROR -> {
                val errorMessage = activity.getString(R.string.error)
                // The error body comes from getErrorMessage on the resource, and retry is
                // CategoryDataNoOpAction, which does nothing.
                activity.audioAllController.setState(
                    BaseControllerState.Error(
                        title = errorMessage,
                        body = resource.getErrorMessage(),
                        retryListener = CategoryDataNoOpAction,
                        exception = resource.exception
                    )
                )
            }

            Resource.Status.LOADING ->
                activity.audioAllController.setState(BaseControllerState.Loading())

        }

    }
}
