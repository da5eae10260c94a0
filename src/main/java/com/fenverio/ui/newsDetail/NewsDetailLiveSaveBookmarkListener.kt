/*
 * Handles the result of a save-bookmark request on the live detail screen. Loading puts the
 * controller into its loading state. Success sets the stored bookmark flag to 1, hides the unsaved
 * icon and shows the saved one, then shows a toast and returns the controller to Success. Any
 * other status is ignored.
 */
package com.fenverio.ui.newsDetail

import android.view.View
import android.widget.Toast
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState

class NewsDetailLiveSaveBookmarkListener(
    private val activity: NewsDetailLiveActivity
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // An error shows the message and ends any Loading state, leaving the icons as they were.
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
                activity.newsDetailResponseModel?.newsdetails?.is_bookmark = 1
                activity.binding.dBookmark.visibility = View.GONE
                activity.binding.dBookmarkSaved.visibility = View.VISIBLE
                Toast.makeText(
                    activity,
                    "Successfully Saved",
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
