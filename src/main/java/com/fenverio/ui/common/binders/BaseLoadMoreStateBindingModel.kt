/*
 * Epoxy footer row shown while more items load. Its look comes wholly from item_state_load_more,
 * so bind and unbind do nothing and no views are offered for preloading.
 */
package com.fenverio.ui.common.binders

import android.view.View
import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.databinding.ItemStateLoadMoreBinding

class BaseLoadMoreStateBindingModel(var state: BaseControllerState.LoadMore? = null) :
    ViewBindingKotlinModel<ItemStateLoadMoreBinding>(R.layout.item_state_load_more) {

    override fun ItemStateLoadMoreBinding.bind() {

    }

    override fun ItemStateLoadMoreBinding.unbind() {

    }

    override fun ItemStateLoadMoreBinding.getPreloadableViews(): List<View> {
        return emptyList()
    }
}
