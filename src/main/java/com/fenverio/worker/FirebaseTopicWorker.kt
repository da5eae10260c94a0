package com.fenverio.worker

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenverio.data.model.vo.notification.Category

import kotlinx.coroutines.tasks.await

class FirebaseTopicWorker(
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result {
    // Missing input will still be missing on a retry, so the work fails outright.
    val json = inputData.getString("topicsJson") ?: return Result.failure()
    
    val categories = try {
      // The anonymous TypeToken keeps the generic type, so Gson builds Category objects rather
      // than maps.
      object : TypeToken<List<Category>>() {}.let {
        Gson().fromJson<List<Category>>(json, it.type)
      }
    } catch (e: Exception) {
      Log.e("Worker", "JSON parsing failed", e)
      return Result.failure()
    }

    // Process each category sequentially with proper error handling
    var failed = false
    categories.forEach { category ->
      try {
        // Each call is awaited, so topics change one at a time. A failed topic is logged, the
        // others still run, and the work is retried after the backoff its request sets.
        if (category.is_followed) {
          FirebaseMessaging.getInstance()
            .subscribeToTopic(category.topic)
            .await() // Wait for the operation to complete
          Log.d("Worker", "Subscribed to ${category.topic}")
        } else {
          FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(category.topic)
            .await() // Wait for the operation to complete
          Log.d("Worker", "Unsubscribed from ${category.topic}")
        }
      } catch (e: Exception) {
        Log.e("Worker", "Error processing topic ${category.topic}", e)
        failed = true
        // Continue with next operation without stopping the whole work
      }
    }

    return if (failed) Result.retry() else Result.success()
  }
}
