/*
 * Maps a Resource to controller states the same way as the English loader and adds a "time ago"
 * label. On a successful load it reads the timeline update time. When that time is at most 30
 * minutes old, it shows "Updated N min ago"; otherwise it hides the label. Retries here use
 * LoadDataEmptyRetry and a LoadDataErrorRetry built with the activity.
 */
package com.fenverio.ui.newsDetail

import android.os.Build
import android.view.View
import com.fenverio.R
import com.fenverio.data.model.NewsDetailDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.utils.getErrorMessage
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LoadDataResourceObserver(val activity: NewsDetailLiveActivity) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val resource: Resource<NewsDetailDataResponseModel> = value as Resource<NewsDetailDataResponseModel>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (resource.data != null) {
                    activity.newsDetailResponseModel = resource.data
                    resource.data!!.newsdetails.let { newsDetails ->
                        activity.populateNewsDetail(newsDetails)

                        // A null timestamp becomes an empty string, which leads to no label.
                        val updatedAt = newsDetails.timeLineUpdatedAt?.toString().orEmpty()
                        // java.time needs API 26 (O), so older devices skip the computation and
                        // never show the label.
                        val updatedTime = if (updatedAt.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            null
                        } else {
                            // The text must be ISO local date-time or it gives null. An update 12
                            // minutes before now gives 12.
                            try {
                                Duration.between(
                                    LocalDateTime.parse(updatedAt, DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                                    LocalDateTime.now()
                                ).toMinutes()
                            } catch (e: DateTimeParseException) {
                                null
                            }
                        }
                        var isRecentlyUpdated = false
                        // These are the same conditions as the block above, so the second parse
                        // runs only on text that has already parsed. minutesAgo equals updatedTime
                        // unless a minute boundary passes between the two now() calls.
                        if (updatedTime != null && updatedAt.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val minutesAgo = Duration.between(
                                LocalDateTime.parse(updatedAt, DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                                LocalDateTime.now()
                            ).toMinutes()
                            when {
                                // The limit of 30 is inclusive: 30 minutes shows the label and 31
                                // hides it. A time ahead of the device clock gives a negative
                                // count, which also counts as recent.
                                minutesAgo <= 30 -> {
                                    isRecentlyUpdated = true
                                }

                                else -> isRecentlyUpdated = false
                            }
                        }
                        if (isRecentlyUpdated) {
                            // The text uses updatedTime; for example, 12 gives "Updated 12 min
                            // ago".
                            activity.binding.tvFmtNewsTimeAgo.text = "Updated $updatedTime min ago"
                            activity.binding.tvFmtNewsTimeAgo.visibility = View.VISIBLE
                        } else {
                            // The label is hidden alike for old, missing, unparsable and pre-O
                            // cases.
                            activity.binding.tvFmtNewsTimeAgo.visibility = View.GONE
                        }
                    }
                    // The controller gets the models only after the page and the label are filled.
                    activity.newsDetailController.models = resource.data
                    activity.newsDetailController.setState(BaseControllerState.Success)
                } else {
                    val title = activity.getString(R.string.error)
                    val message = activity.getString(R.string.no_data_available)
                    activity.newsDetailController.setState(
                        BaseControllerState.Empty(
                            title, message,
                            LoadDataEmptyRetry
                        )
                    )
                }
            }

            Resource.Status.ERROR -> {
                val title = activity.getString(R.string.error)
                val message = resource.getErrorMessage()
                // LoadDataErrorRetry is built with the activity each time an error arrives, unlike
                // the Empty case, which uses LoadDataEmptyRetry directly.
                activity.newsDetailController.setState(
                    BaseControllerState.Error(
                        title,
                        message,
                        LoadDataErrorRetry(activity),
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
