/*
 * Turns the category list into JSON and gives it to a one-time FirebaseTopicWorker through
 * WorkManager; the worker reads the same "topicsJson" key, so renaming it on one side breaks the
 * other.
 */
package com.fenverio.worker

import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.gson.Gson
import com.fenverio.data.model.vo.notification.Category
import com.fenverio.ui.base.BaseActivity

import java.util.ArrayList
import java.util.concurrent.TimeUnit

object FirebaseTopicSyncManager {

    fun enqueueTopicSync(
        activity: BaseActivity,
        categories: ArrayList<Category>
    ) {
        val gson = Gson()
        val json = gson.toJson(categories)

        val input = workDataOf(
          "topicsJson" to json
        )

        val request = OneTimeWorkRequestBuilder<FirebaseTopicWorker>()
          .setInputData(input)
          .setBackoffCriteria(
            BackoffPolicy.LINEAR,
            10, TimeUnit.SECONDS
          )
          .build()

        WorkManager.getInstance(activity)
          .enqueue(request)
    }
}
