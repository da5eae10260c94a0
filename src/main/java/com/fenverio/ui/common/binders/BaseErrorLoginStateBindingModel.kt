/*
 * Epoxy row for a login error. bind wires the retry and register buttons to the state's listeners,
 * and fills the icon and subtitle only when the state supplies them.
 */
package com.fenverio.ui.common.binders

import com.fenverio.R
import com.fenverio.base.BaseControllerState
import com.fenverio.databinding.ItemStateErrorLoginBinding

class BaseErrorLoginStateBindingModel(var emptyState: BaseControllerState.ErrorLogin) :
    ViewBindingKotlinModel<ItemStateErrorLoginBinding>(R.layout.item_state_error_login) {

    override fun ItemStateErrorLoginBinding.bind() {
        btnRetry.setOnClickListener { emptyState.retryListener.invoke() }
        errorRegister.setOnClickListener { emptyState.registerListener.invoke() }

        // A null icon leaves the image view as it is.
        if (emptyState.iconDrawable != null)
            ivImage.setImageDrawable(emptyState.iconDrawable)

        // An empty body leaves the subtitle untouched. A body such as "Unable to resolve host x"
        // matches in any letter case and shows the fixed no-connection text.
        if (emptyState.body != "") {
            if(emptyState.body.lowercase().contains("unable to resolve host"))
                tvSubtitle.text = "No internet connection"
            else
                tvSubtitle.text = emptyState.body
        }
    }

    override fun ItemStateErrorLoginBinding.unbind() {

    }
}
