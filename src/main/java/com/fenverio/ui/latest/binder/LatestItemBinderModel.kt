/*
 * Binds one news entry into a row of the latest-news list: it shows a time label, the title and an
 * optional thumbnail, and sends row taps to the supplied listener. unbind releases the thumbnail's
 * Glide load when the row is recycled.
 */
package com.fenverio.ui.latest.binder

import android.os.Build
import android.text.Html
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemLatestLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.unbindGlide

class LatestItemBinderModel(
        val news: News,
        val newsItemClickListener: NewsItemClickListener
): ViewBindingKotlinModel<ItemLatestLayoutBinding>(R.layout.item_latest_layout) {

    override fun ItemLatestLayoutBinding.bind() {
        // API 24 and above render the `time` field in compact HTML mode, while older devices
        // render the `time_ago` field with the single-argument overload, so the two device groups
        // read different fields.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvTime.text = Html.fromHtml(news.time,Html.FROM_HTML_MODE_COMPACT)
        }else{
            tvTime.text = Html.fromHtml(news.time_ago)
        }
        latestTitle.text = news.title
        // The thumbnail is requested only when a path exists; with null, the image view keeps
        // whatever it already shows.
        news.thumb_path?.let { loadFromUrl(latestImage, it) }
        root.setOnClickListener {
            newsItemClickListener.onNewsItemClicked(news)
        }
    }

    override fun ItemLatestLayoutBinding.unbind() {
        unbindGlide(latestImage)
    }
}
