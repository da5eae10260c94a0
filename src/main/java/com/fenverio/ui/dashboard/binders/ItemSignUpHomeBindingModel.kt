/*
 * Binds a sign-up prompt row whose login text forwards taps to listener.onLoginClicked. No other
 * view is touched.
 */
package com.fenverio.ui.dashboard.binders

import com.fenverio.R
import com.fenverio.databinding.ItemSighupHomeLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NewsItemClickListener

class ItemSignUpHomeBindingModel(var listener: NewsItemClickListener) :
    ViewBindingKotlinModel<ItemSighupHomeLayoutBinding>(R.layout.item_sighup_home_layout) {

    override fun ItemSighupHomeLayoutBinding.bind() {
        tvLogin.setOnClickListener {
            listener.onLoginClicked()
        }
    }

    /**
     * Nothing is detached; the login listener stays attached until the next bind replaces it.
     */
    override fun ItemSighupHomeLayoutBinding.unbind() {
    }
}
