/*
 * Turns each poll archive Resource into state on the activity's pollArchiveController.
 * PollArchiveObserver adapts LiveData's Observer to a plain function, and PollArchiveDataObserver
 * has exactly that function type, so it can be passed as the onResult that receives every emitted
 * value.
 */
package com.fenverio.ui.poll

import androidx.lifecycle.Observer
import com.fenverio.R
import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.utils.getErrorMessage

/**
 * Observer of the poll archive request, used on first load and on pull to refresh.
 */
internal class PollArchiveObserver(private val onResult: (Resource<GetPollDataResponse>) -> Unit) :
    Observer<Resource<GetPollDataResponse>> {
    /**
     * Forwards each value unchanged, so all status handling lives in onResult.
     */
    override fun onChanged(value: Resource<GetPollDataResponse>) = onResult(value)
}

/**
 * LOADING shows the controller's loading state until SUCCESS or ERROR arrives.
 */
internal class PollArchiveDataObserver(private val activity: PollArchiveActivity) :
    (Resource<GetPollDataResponse>) -> Unit {
    override fun invoke(resource: Resource<GetPollDataResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                activity.pollArchiveController.models = resource.data
                activity.pollArchiveController.setState(BaseControllerState.Success)
            }

            Resource.Status.ERROR -> {
                // ERROR uses the generic error string as the title and the resource's own message
                // as the detail, and passes the exception on; the models keep whatever they last
                // held.
                activity.pollArchiveController.setState(
                    BaseControllerState.Error(
                        activity.getString(
                            R.string.error
                        ),
                        resource.getErrorMessage(),
                        {},
                        resource.exception,
                    ),
                )
            }

            Resource.Status.LOADING -> {
                activity.pollArchiveController.setState(BaseControllerState.Loading())
            }
        }
    
    }
}
