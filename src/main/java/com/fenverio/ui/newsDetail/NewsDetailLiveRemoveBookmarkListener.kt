/*
 * Handles the result of a remove-bookmark request on the live detail screen. Loading puts the
 * controller into its loading state. Success clears the stored bookmark flag, shows the unsaved
 * icon and hides the saved one, then shows a toast and returns the controller to Success. Any
 * other status is ignored.
 */
package com.fenverio.ui.newsDetail

import android.view.View
import android.widget.Toast
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState

class NewsDetailLiveRemoveBookmarkListener(
    private val activity: NewsDetailLiveActivity
) : Function1<Resource<*>, Unit> {

    override operator fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // An error shows the message and ends any loading without changing the icons.
            Resource.Status.ERROR -> {
                Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT)
                    .show()
                activity.newsDetailController.setState(BaseControllerState.Success)
            }

            Resource.Status.LOADING -> {
                activity.newsDetailController.setState(BaseControllerState.Loading())
            }

            Resource.Status.SUCCESS -> {
                // The safe calls skip the flag when no detail response is loaded yet, but the
                // icons still switch.
                activity.newsDetailResponseModel?.newsdetails?.is_bookmark = 0
                activity.binding.dBookmark.visibility = View.VISIBLE
                activity.binding.dBookmarkSaved.visibility = View.GONE
                Toast.makeText(
                    activity,
                    "Successfully Removed",
                    Toast.LENGTH_SHORT
                ).show()
                activity.newsDetailController.setState(BaseControllerState.Success)

                return
            }

            else -> {
            }
        }
    }
}
