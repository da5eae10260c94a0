/*
 * Renders a full-width day heading in the latest-news list: bind writes the day and the
 * HTML-parsed date into the time label and hides the refresh control, and unbind does nothing.
 */
package com.fenverio.ui.latest.binder

import android.text.Html
import android.view.View
import com.fenverio.R
import com.fenverio.data.model.ParticularDayNews
import com.fenverio.databinding.LatestHeadingItemLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

/**
 * Latest heading category binding model for default display
 */
class LatestHeadingBinderModel(
    val particularDayNews: ParticularDayNews,
) : ViewBindingKotlinModel<LatestHeadingItemLayoutBinding>(R.layout.latest_heading_item_layout) {

    override fun LatestHeadingItemLayoutBinding.bind() {
        time.apply {
            // Html.fromHtml strips the date's markup into styled text, and interpolation keeps
            // only its plain characters.
            text = "${particularDayNews.day}  | ${Html.fromHtml(particularDayNews.date, Html.FROM_HTML_MODE_COMPACT)}"
        }
        // Hidden on every bind, so a recycled heading view never shows it.
        refresh.visibility = View.GONE
    }

    override fun LatestHeadingItemLayoutBinding.unbind() {
    }
}
