/*
 * Epoxy row for a general error. bind copies the title, body and icon from
 * BaseControllerState.Error into the views.
 */
package com.fenverio.ui.common.binders

import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.databinding.ItemStateErrorBinding

class BaseErrorStateBindingModel(var emptyState: BaseControllerState.Error) :
    ViewBindingKotlinModel<ItemStateErrorBinding>(R.layout.item_state_error) {

    override fun ItemStateErrorBinding.bind() {
        // The match ignores case, so "UNABLE TO RESOLVE HOST" also gets the fixed text. Any other
        // body, including an empty one, is copied as it is.
        if(emptyState.body.lowercase().contains("unable to resolve host"))
            tvSubtitle.text = "No internet connection"
        else
            tvSubtitle.text = emptyState.body
        tvTitle.text = emptyState.title
        ivImage.setImageDrawable(emptyState.iconDrawable)
    }

    override fun ItemStateErrorBinding.unbind() {

    }
}
