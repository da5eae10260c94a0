package com.fenverio.ui.newsDetail

import android.app.Activity
import com.fenverio.data.model.News
import com.fenverio.utils.getAndroidId

/**
 * Retry for the error state: requests the story again by the permalink and date the screen was
 * opened with.
 */
internal class LoadDataErrorRetry(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val news = activity.intent.getParcelableExtra("news_detail") as News?
        val permalink = news?.permalink ?: activity.intent.getStringExtra("news_detail_model_for_notification") ?: ""
        val newsDate = news?.news_date ?: ""
        when (activity) {
            is NewsDetailActivity -> activity.loadData(permalink, newsDate)
            is NewsDetailLiveActivity -> activity.newsDetailViewModel.value
                .getNewsDetailData(permalink, newsDate, getAndroidId(activity))
                .observe(activity, NewsDetailLiveObserver(LoadDataResourceObserver(activity)))
        }
    }
}
