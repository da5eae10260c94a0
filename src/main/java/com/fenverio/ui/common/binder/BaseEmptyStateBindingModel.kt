/*
 * Binds an empty-state row: the title, body and an optional button label come from emptyState, and
 * tapping the refresh button calls its retryListener.
 */
package com.fenverio.ui.common.binder

import androidx.annotation.LayoutRes

import com.fenverio.databinding.ItemStateEmptyBinding
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class BaseEmptyStateBindingModel(@LayoutRes layoutId: Int) :
    ViewBindingKotlinModel<ItemStateEmptyBinding>(layoutId) {

    /**
     * Must be assigned before bind runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyState: BaseControllerState.Empty

    override fun ItemStateEmptyBinding.bind() {
        tvSubtitle.text = emptyState.body
        tvTitle.text = emptyState.title
        // An empty label leaves the button with its layout text.
        if (emptyState.retryButtonText.isNotEmpty())
            btnRefresh.text = emptyState.retryButtonText
        btnRefresh.setOnClickListener {
            emptyState.retryListener()
        }
    }

    override fun ItemStateEmptyBinding.unbind() {

    }
}
