/*
 * Shows one date heading row: the date string is rendered as compact HTML into the time view, and
 * the refresh control in the same layout is hidden.
 */
package com.fenverio.ui.notification.binder

import android.text.Html
import android.view.View
import com.fenverio.R
import com.fenverio.databinding.LatestHeadingItemLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class NotificationHeadingBinderModel(val notificationDate:String):
    ViewBindingKotlinModel<LatestHeadingItemLayoutBinding>(R.layout.latest_heading_item_layout) {

    override fun LatestHeadingItemLayoutBinding.bind() {
        time.text = Html.fromHtml(notificationDate,
            Html.FROM_HTML_MODE_COMPACT)

        // GONE takes the refresh control out of the layout entirely, so it leaves no blank space
        // beside the date.
        refresh.visibility = View.GONE

    }

    override fun LatestHeadingItemLayoutBinding.unbind() {
    }
}
