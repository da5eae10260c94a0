/*
 * Header item titled from headingTitle, which is lowercased and then passed through
 * capitalizeFirst. The see-all link, mainDiv and iv are hidden so that only the title text shows.
 */
package com.fenverio.ui.poll.binder

import androidx.core.view.isVisible
import com.fenverio.R
import com.fenverio.databinding.ItemHeaderLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.utils.capitalizeFirst
import java.util.Locale

class PollHeaderBindingModel : ViewBindingKotlinModel<ItemHeaderLayoutBinding>(R.layout.item_header_layout) {
    val headingTitle = "Archived"
    override fun ItemHeaderLayoutBinding.bind() {
        tvHeader.text = headingTitle.lowercase(Locale.ROOT).capitalizeFirst()
        tvHeaderSeeALl.isVisible = false
        mainDiv.isVisible = false
        iv.isVisible = false
        tvHeader.isVisible = true
    }

    override fun ItemHeaderLayoutBinding.unbind() {
    }
}
