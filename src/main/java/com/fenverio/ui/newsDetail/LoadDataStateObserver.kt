/*
 * Maps each Resource it receives onto the activity's news-detail controller state, exactly as the
 * English observer does, except that it uses its own retry callbacks. Success with data updates
 * the activity field, the detail view and the controller models before marking Success. Null data
 * falls back to an Empty state.
 */
package com.fenverio.ui.newsDetail

import com.fenverio.R
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.utils.getErrorMessage

internal class LoadDataStateObserver(private val activity: NewsDetailOpinionActivity) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (resource.data != null) {
                    // The cast throws ClassCastException if data is not a
                    // NewsDetailDataResponseModel; the field is set before the view is populated.
                    activity.newsDetailResponseModel = resource.data as NewsDetailDataResponseModel
                    activity.populateDetailView(
                        (resource.data as NewsDetailDataResponseModel).newsdetails
                    )
                    activity.newsDetailController.models = resource.data as NewsDetailDataResponseModel
                    activity.newsDetailController.setState(BaseControllerState.Success)
                } else {
                    // Null data on success shows the error title with a no-data message.
                    val title = activity.getString(R.string.error)
                    val message = activity.getString(R.string.no_data_available)
                    activity.newsDetailController.setState(
                        BaseControllerState.Empty(
                            title,
                            message,
                            retryListener = LoadDataRetryNoOp
                        )
                    )
                }
            }
            Resource.Status.ERROR -> {
                // The body comes from getErrorMessage, and the resource's exception is passed
                // along with it.
                activity.newsDetailController.setState(
                    BaseControllerState.Error(
                        activity.getString(R.string.error),
                        body = resource.getErrorMessage(),
                        retryListener = LoadDataErrorRetryNoOp,
                        exception = resource.exception
                    )
                )
            }
            Resource.Status.LOADING -> {
                activity.newsDetailController.setState(BaseControllerState.Loading())
            }
        }
    }
}
