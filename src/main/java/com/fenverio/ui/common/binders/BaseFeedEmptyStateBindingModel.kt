/*
 * Static Epoxy row for an empty feed whose content comes wholly from its layout, so bind and
 * unbind do nothing.
 */
package com.fenverio.ui.common.binders

import com.fenverio.R
import com.fenverio.databinding.ItemStateFeedEmptyBinding

class BaseFeedEmptyStateBindingModel : ViewBindingKotlinModel<ItemStateFeedEmptyBinding>(R.layout.item_state_feed_empty) {
    override fun ItemStateFeedEmptyBinding.bind() {

    }

    override fun ItemStateFeedEmptyBinding.unbind() {

    }
}
