package com.fenverio.ui.home.binder

import com.fenverio.R
import com.fenverio.databinding.NavFooterLayoutBinding
import com.fenverio.ui.common.interface_.SideNavItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class NavFooterBindingModel(
    val searchListener: SideNavItemClickListener
) : ViewBindingKotlinModel<NavFooterLayoutBinding>(R.layout.nav_footer_layout) {
    /**
     * Each footer view forwards to a single listener callback. Listeners are reassigned on every
     * bind, so a recycled view calls this model's listener.
     */
    override fun NavFooterLayoutBinding.bind() { val binding = this
        binding.btnSubs.setOnClickListener {
            searchListener.onFooterItemClicked()
        }
        binding.tvEPaper.setOnClickListener {
            searchListener.onReadEPaper()
        }
        binding.phoneNumberOne.setOnClickListener {
            searchListener.onPhoneClick(binding.phoneNumberOne.text.toString())
        }
        binding.phoneNumberTwo.setOnClickListener {
            searchListener.onPhoneClick(binding.phoneNumberTwo.text.toString())
        }

    }

    /**
     * Nothing is held beyond click listeners, which the next bind overwrites.
     */
    override fun NavFooterLayoutBinding.unbind() { val binding = this

    }
}
