/*
 * Applies a Resource of notification settings to the activity's notificationSettingController. On
 * success it also keeps the category list stored by systemPrefManager in step with the server. It
 * enqueues topic syncs through FirebaseTopicSyncManager only for categories that need them. The
 * stored list must be read before it is saved again, because the changed-category check compares
 * the fresh list against the list saved last time.
 */
package com.fenverio.ui.audioAll

import com.fenverio.R
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.model.vo.notification.NotificationSettingResponseModel
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.worker.FirebaseTopicSyncManager

@Suppress("UNCHECKED_CAST")
class NotificationSettingResourceHandler(private val activity: AudioAllActivity) : (Any?) -> Unit {

    override fun invoke(resource: Any?) {
        // The payload type is nullable here, so SUCCESS may carry null data. That null is passed
        // to the controller as it is.
        resource as Resource<NotificationSettingResponseModel?>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                activity.notificationSettingController.models = resource.data

                // Saving and syncing are skipped entirely when the data or its category list is
                // null.
                resource.data?.category?.let { freshCategories ->
                    if (activity.systemPrefManager.categoryList.isEmpty()) {
                        // Nothing saved yet: save all and sync all topics
                        activity.systemPrefManager.saveCategoryList(freshCategories)
                        // For example, with nothing stored and three fresh categories, all three
                        // are saved and all three are queued for topic sync. An empty fresh list
                        // with nothing stored is still saved and enqueued.
                        FirebaseTopicSyncManager.enqueueTopicSync(activity, freshCategories)
                    } else {
                        // Otherwise only sync the categories that changed
                        val changedCategories =
                            activity.systemPrefManager.getChangedCategories(freshCategories)

                        // For example, if one of three categories differs from the stored list,
                        // only that one is queued.
                        if (changedCategories.isNotEmpty()) {
                            // The whole fresh list is saved, not only the changed part, so the
                            // next comparison starts from the latest server state.
                            activity.systemPrefManager.saveCategoryList(freshCategories)
                            FirebaseTopicSyncManager.enqueueTopicSync(activity, changedCategories)
                        }
                        // if changedCategories is empty → no topic calls at all
                    }
                }

                // The refresh indicator stops only after saving and enqueueing are done. This
                // happens whether or not anything changed.
                activity.binding.srlHome.isRefreshing = false
                activity.notificationSettingController.setState(BaseControllerState.Success)
            }

            Resource.Status.ERROR -> {
                activity.binding.srlHome.isRefreshing = false
                val errorMessage = activity.getString(R.string.error)
                activity.notificationSettingController.setState(
                    BaseControllerState.Error(
                        title = errorMessage,
                        body = resource.exception?.localizedMessage ?: "An error occurred",
                        retryListener = NotificationSettingNoOpAction,
                        exception = resource.exception
                    )
                )
            }

            // Unlike the episode and notification handlers, LOADING here always shows the loading
            // state, even if the resource already carries data.
            Resource.Status.LOADING ->
                activity.notificationSettingController.setState(BaseControllerState.Loading())

        }

    }
}
