/*
 * Turns each Resource of news detail data into a UI state for the activity's controller. SUCCESS
 * with data stores the model, fills the page and sets Success. SUCCESS without data gives an Empty
 * state, and ERROR gives an Error state carrying the resource's message and exception. LOADING
 * gives Loading, and the retry actions are the LoadDataEnglish objects.
 */
package com.fenverio.ui.newsDetail

import com.fenverio.R
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.utils.getErrorMessage

class LoadDataEnglishResourceObserver(val activity: NewsDetailLiveActivity) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The cast to Resource is checked, but its type argument is not. A payload of the wrong
        // type therefore fails only later, where the data is used.
        val resource: Resource<NewsDetailDataResponseModel> = value as Resource<NewsDetailDataResponseModel>
        when (resource.status) {
            Resource.Status.SUCCESS -> {

                if (resource.data != null) {
                    // The model is stored on the activity before the page is populated, so
                    // anything that reads it afterwards sees this response.
                    activity.newsDetailResponseModel = resource.data
                    resource.data!!.newsdetails.let {
                        activity.populateNewsDetail(it)
                    }
                    // The controller gets the models only after the page is filled, and the
                    // Success state follows them.
                    activity.newsDetailController.models = resource.data
                    activity.newsDetailController.setState(BaseControllerState.Success)
                } else {
                    // Non-null SUCCESS data is the only path to Success. A null body shows a
                    // no-data message with a retry instead.
                    val title = activity.getString(R.string.error)
                    val message = activity.getString(R.string.no_data_available)
                    activity.newsDetailController.setState(
                        BaseControllerState.Empty(
                            title, message,
                            LoadDataEnglishEmptyRetry
                        )
                    )
                }
            }

            Resource.Status.ERROR -> {
                val title = activity.getString(R.string.error)
                val message = resource.getErrorMessage()
                activity.newsDetailController.setState(
                    BaseControllerState.Error(
                        title,
                        message,
                        LoadDataEnglishErrorRetry,
                        resource.exception
                    )
                )
            }

            Resource.Status.LOADING -> {
                activity.newsDetailController.setState(BaseControllerState.Loading())
            }
        }
    }
}
