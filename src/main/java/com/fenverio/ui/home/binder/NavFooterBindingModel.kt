/*
 * Wires the footer's subscribe button, e-paper link and two phone numbers to the
 * SideNavItemClickListener. No item data is displayed, so unbind has nothing to clear.
 */
package com.fenverio.ui.home.binder

import com.fenverio.R
import com.fenverio.databinding.NavFooterLayoutBinding
import com.fenverio.ui.common.interface_.SideNavItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class NavFooterBindingModel(
    val searchListener: SideNavItemClickListener
) : ViewBindingKotlinModel<NavFooterLayoutBinding>(R.layout.nav_footer_layout) {
    override fun NavFooterLayoutBinding.bind() {
        btnSubs.setOnClickListener {
            searchListener.onFooterItemClicked()
        }
        tvEPaper.setOnClickListener {
            searchListener.onReadEPaper()
        }
        // The number is read from the view's text at click time, so whatever text the TextView
        // holds is what the listener receives.
        phoneNumberOne.setOnClickListener {
            searchListener.onPhoneClick(phoneNumberOne.text.toString())
        }
        phoneNumberTwo.setOnClickListener {
            searchListener.onPhoneClick(phoneNumberTwo.text.toString())
        }

    }

    override fun NavFooterLayoutBinding.unbind() {

    }
}
