/*
 * Footer row of the navigation drawer: tapping the e-paper entry forwards to an optional listener,
 * and nothing needs releasing on unbind.
 */
package com.fenverio.ui.main.binders

import com.fenverio.R
import com.fenverio.databinding.ItemNavigationFooterLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NavigationDrawerFooterItemClickListener

class NavigationFooterBindingModel(
        val listener: NavigationDrawerFooterItemClickListener?
): ViewBindingKotlinModel<ItemNavigationFooterLayoutBinding>(R.layout.item_navigation_footer_layout) {
    override fun ItemNavigationFooterLayoutBinding.bind() {
        tvEpaper.setOnClickListener {
            // With a null listener the tap is silently ignored.
            listener?.onNavigationDrawerEPaperItemClicked()
        }
    }

    override fun ItemNavigationFooterLayoutBinding.unbind() {
    }
}
