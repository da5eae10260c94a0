/*
 * Fills one news row from a News item: title, summary, an HTML-rendered time label and an optional
 * category label, and it sends row clicks to the listener. unbind leaves the views unchanged.
 */
package com.fenverio.ui.dashboard.binders

import android.os.Build
import android.text.Html
import android.view.View
import com.fenverio.R
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemNewsTitleDescriptionLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener

class TitleDescriptionNewsBindingModel(var news: News, var listener: NewsItemClickListener) :
    ViewBindingKotlinModel<ItemNewsTitleDescriptionLayoutBinding>(R.layout.item_news_title_description_layout) {

    override fun ItemNewsTitleDescriptionLayoutBinding.bind() {
        tvTdNewsTitle.text = news.title
        tvTdNewsDescription.text = news.summary
        // Html.fromHtml with a mode flag exists only from API 24 (N), so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTdNewsDate.text = Html.fromHtml(news.time_ago, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvTdNewsDate.text = Html.fromHtml(news.time_ago) // or for older api
        }

        // A null or empty category hides the label so it takes no space.
        if (news.category.isNullOrEmpty()) {
            tvTdNewsType.visibility = View.GONE
        } else {
            tvTdNewsType.visibility = View.VISIBLE
        }

        // A null category becomes empty text, which replaces any text left from an earlier bind.
        tvTdNewsType.text = news.category ?: ""

        // The lambda reads news when the click happens, so it reports the News this model holds at
        // that moment.
        root.setOnClickListener {
            listener.onNewsItemClicked(news)
        }
    }

    override fun ItemNewsTitleDescriptionLayoutBinding.unbind() {
    }
}
