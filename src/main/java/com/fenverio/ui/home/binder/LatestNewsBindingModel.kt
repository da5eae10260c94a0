/*
 * Binds one row of the latest-news list from a News: thumbnail, time and title. It shows the
 * divider under every row except the one whose index equals lastIndex, and passes taps to the
 * NewsItemClickListener. Exceptions caught around the title layout step are reported as an
 * analytics event instead of being thrown.
 */
package com.fenverio.ui.home.binder

import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemLatestNewsLayoutBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImageWithPlaceholder

class LatestNewsBindingModel(
    val lastIndex: Int,
    val index: Int,
    val news: News,
    val newsItemClickListener: NewsItemClickListener
) : ViewBindingKotlinModel<ItemLatestNewsLayoutBinding>(R.layout.item_latest_news_layout) {

    override fun ItemLatestNewsLayoutBinding.bind() {

        val newsData = news
        newsData.thumb_path?.let {
            latestImage.loadImageWithPlaceholder(it)
        }
        // The time falls back to an empty string when it is null. The title below may be set to
        // null, which a TextView displays as empty.
        tvTime.text = newsData.time?.trim()?.toString() ?: ""
        latestTitle.text = newsData.title?.trim()?.toString()

        try {
            // maxLines is set inside a posted runnable, so it runs from the view's message queue
            // after this bind pass rather than immediately.
            latestTitle.post {
                latestTitle.maxLines = 2

            }
        } catch (e: IllegalStateException) {
            logLayoutError("IllegalStateException", e)
        } catch (e: Exception) {
            logLayoutError("UnexpectedException", e)
        }

        // On the last row the divider is INVISIBLE rather than GONE, so the row keeps its height.
        // For example, with lastIndex 4 only the row at index 4 hides it.
        if (lastIndex == index)
            div.visibility = View.INVISIBLE
        else
            div.visibility = View.VISIBLE

        root.setOnClickListener {
            newsItemClickListener.onNewsDetailOpen(
                newsData,

                )
        }
    }

    override fun ItemLatestNewsLayoutBinding.unbind() {
        latestImage.clearImage()

    }

    /**
     * Sends the error type, message and full stack trace as a layout_error event. Any exception
     * thrown by analytics itself is swallowed, so a logging failure does not escape bind.
     */
    private fun logLayoutError(errorType: String, e: Exception) {
        try {
            val analytics = Firebase.analytics

            val bundle = Bundle().apply {
                putString("error_type", errorType)
                putString("error_message", e.message)
                putString("stack_trace", Log.getStackTraceString(e))
            }

            analytics.logEvent("layout_error", bundle)

        } catch (ignored: Exception) {
        }
    }
}
