/*
 * Epoxy row showing a loading indicator laid out entirely by item_state_loading. bind and unbind
 * leave the view untouched whatever fullScreen and state hold.
 */
package com.fenverio.ui.common.binders

import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.databinding.ItemStateLoadingBinding

class BaseLoadingStateBindingModel(
    var fullScreen: Boolean = false,
    var state: BaseControllerState.Loading? = null
) :
    ViewBindingKotlinModel<ItemStateLoadingBinding>(R.layout.item_state_loading) {
    override fun ItemStateLoadingBinding.bind() {

    }

    override fun ItemStateLoadingBinding.unbind() {

    }
}
