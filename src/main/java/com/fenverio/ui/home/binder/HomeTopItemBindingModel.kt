/*
 * Binds one ExtraTop entry into a top-strip row. It picks the title by language, shows the live
 * and icon images from integer flags, hides the separator div on the last row, and reports the
 * entry's link, type and title to the listener on tap. unbind clears both image views.
 */
package com.fenverio.ui.home.binder

import android.view.View
import androidx.core.content.ContextCompat
import com.fenverio.R
import com.fenverio.data.model.ExtraTop
import com.fenverio.databinding.ItemHomeTopExtraBinding
import com.fenverio.ui.common.interface_.NewsItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.clearImage
import com.fenverio.utils.loadImage

class HomeTopItemBindingModel(
    val extraTop: ExtraTop,
    val listener: NewsItemClickListener,
    val indexOf: Int,
    val lastIndex: Int,
    val lang: String
) : ViewBindingKotlinModel<ItemHomeTopExtraBinding>(R.layout.item_home_top_extra) {

    val fromMedia = false

    override fun ItemHomeTopExtraBinding.bind() {
        // The language code is compared ignoring case, so "EN" also selects title_en. Any other
        // code uses title.
        if (lang.equals("en", true)) {
            tvExtraTitle.text = extraTop.title_en?.let { it.trim() }?.toString()
        } else {
            tvExtraTitle.text = extraTop.title?.let { it.trim() }?.toString()
        }
        // Only the value 1 counts as live; 0 or any other value hides the view.
        if (extraTop.is_live == 1) {
            ivLive.visibility = View.VISIBLE
        } else {
            ivLive.visibility = View.GONE
        }
        ivLive.setImageResource(R.drawable.ic_icon_live)
        if (extraTop.has_icon == 1) {
            ivIcon.visibility = View.VISIBLE
            // The icon view is made visible even when icon_path is null, in which case no load is
            // started.
            extraTop.icon_path?.let { path -> ivIcon.loadImage(path) }
        } else {
            ivIcon.visibility = View.GONE
        }
        div.setBackgroundColor(ContextCompat.getColor(div.context, R.color.divider))
        tvExtraTitle.setTextColor(ContextCompat.getColor(div.context, R.color.black))
        ivIcon.setColorFilter(
            ContextCompat.getColor(div.context, R.color.black),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        // INVISIBLE keeps the div's space, unlike GONE, so the last row keeps the same height. For
        // example, with 5 entries the one at index 4 hides its div.
        if (lastIndex == indexOf) {
            div.visibility = View.INVISIBLE
        } else {
            div.visibility = View.VISIBLE
        }
        root.setOnClickListener {
            // The tap always passes title, not title_en, whatever lang is.
            listener.onTopItemClicked(extraTop.link, extraTop.type, extraTop.title)
        }
    }

    override fun ItemHomeTopExtraBinding.unbind() {
        ivLive.clearImage()
        ivIcon.clearImage()
    }
}
