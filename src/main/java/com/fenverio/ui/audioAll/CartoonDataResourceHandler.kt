/*
 * Acts as a plain (Any?) -> Unit callback that turns a Resource of cartoon items into a state of
 * the activity's cartoonAllController. Success passes the data on, error shows a message built
 * from the resource, and loading shows the loading state, with one branch for each Resource
 * status.
 */
package com.fenverio.ui.audioAll

import com.fenverio.R
import com.fenverio.data.model.CartoonItemResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.utils.getErrorMessage

@Suppress("UNCHECKED_CAST")
class CartoonDataResourceHandler(private val activity: AudioAllActivity) :
    (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        // The cast checks only that the argument is a Resource, because the type argument is
        // erased at runtime; any other object throws ClassCastException here. After this line the
        // compiler treats resource as that Resource type.
        resource as Resource<CartoonItemResponseModel>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The models are set before the state turns to Success, so the new data is already
                // in place when the success state is applied.
                activity.cartoonAllController.models = resource.data
                activity.cartoonAllController.setState(BaseControllerState.Success)
            }

            Resource.Status.ERROR -> {
                val errorMessage = activity.getString(R.string.error)
                // Retry is wired to CartoonDataNoOpAction, whose invoke does nothing.
                activity.cartoonAllController.setState(
                    BaseControllerState.Error(
                        title = errorMessage,
                        body = resource.getErrorMessage(),
                        retryListener = CartoonDataNoOpAction,
                        exception = resource.exception
                    )
                )
            }

            Resource.Status.LOADING ->
                activity.cartoonAllController.setState(BaseControllerState.Loading())

        }

    }
}
