/*
 * Epoxy row for an empty state. bind copies the title, body and icon from the held
 * BaseControllerState.Empty into the views and sends refresh-button taps to its retryListener.
 */
package com.fenverio.ui.common.binders

import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.databinding.ItemStateEmptyBinding

class BaseEmptyStateBindingModel(var emptyState: BaseControllerState.Empty) :
    ViewBindingKotlinModel<ItemStateEmptyBinding>(R.layout.item_state_empty) {

    override fun ItemStateEmptyBinding.bind() {
        tvSubtitle.text = emptyState.body
        tvTitle.text = emptyState.title
        ivImage.setImageDrawable(emptyState.iconDrawable)
        // An empty retryButtonText leaves the button's current label in place, which may be a
        // label from an earlier bind of a reused view.
        if (emptyState.retryButtonText.isNotEmpty()) {
            btnRefresh.text = emptyState.retryButtonText
        }

        btnRefresh.setOnClickListener { emptyState.retryListener.invoke() }
    }

    override fun ItemStateEmptyBinding.unbind() {

    }
}
