/*
 * Epoxy footer row for a failed load-more. Its only behaviour is sending retry taps to the held
 * state's retryListener, and it offers no views to preload.
 */
package com.fenverio.ui.common.binders

import android.view.View
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.databinding.ItemStateLoadMoreErrorBinding

class BaseLoadMoreErrorStateBindingModel(var state: BaseControllerState.LoadMoreError) :
    ViewBindingKotlinModel<ItemStateLoadMoreErrorBinding>(R.layout.item_state_load_more_error) {

    override fun ItemStateLoadMoreErrorBinding.bind() {
        // The lambda reads state when the tap happens, so a model whose state was reassigned calls
        // the newer listener.
        btnRetry.setOnClickListener { state.retryListener.invoke() }
    }

    override fun ItemStateLoadMoreErrorBinding.unbind() {

    }

    /**
     * Returns an empty list, so the preloader gets nothing from this row.
     */
    override fun ItemStateLoadMoreErrorBinding.getPreloadableViews(): List<View> {
        return emptyList()
    }

}
