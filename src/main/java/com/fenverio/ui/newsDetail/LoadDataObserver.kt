/*
 * Maps each Resource emission of the news detail load onto the detail activity's controller state.
 * It matches LoadDataEnglishObserver except for the error retry. That retry is LoadDataErrorRetry,
 * which reloads the story through activity.loadData using the permalink and date from the launch
 * intent. The empty-state retry is still a no-op.
 */
package com.fenverio.ui.newsDetail

import com.fenverio.R
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.model.vo.Resource.Status
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.utils.getErrorMessage

internal class LoadDataObserver(private val activity: NewsDetailActivity) :
    Function1<Resource<NewsDetailDataResponseModel>, Unit> {
    override fun invoke(value: Resource<NewsDetailDataResponseModel>) {
        when (value.status) {
            Status.SUCCESS -> {
                // A SUCCESS with null data is shown as empty, not as an error.
                if (value.data != null) {
                    activity.newsDetailResponseModel = value.data
                    activity.populateDetailView(value.data.newsdetails)
                    activity.newsDetailController.models = value.data
                    activity.newsDetailController.setState(BaseControllerState.Success)
                } else {
                    val error = activity.getString(R.string.error)
                    val noData = activity.getString(R.string.no_data_available)
                    activity.newsDetailController.setState(
                        BaseControllerState.Empty(
                            error,
                            noData,
                            LoadDataEmptyRetry
                        )
                    )
                }
            }
            Status.ERROR -> {
                val error = activity.getString(R.string.error)
                val errorMessage = value.getErrorMessage()
                activity.newsDetailController.setState(
                    BaseControllerState.Error(
                        error,
                        errorMessage,
                        LoadDataErrorRetry(activity),
                        value.exception
                    )
                )
            }
            Status.LOADING -> {
                activity.newsDetailController.setState(BaseControllerState.Loading())
            }
        }
    }
}
