/*
 * Binds one category entry in the side navigation, showing the English or the alternate-language
 * title depending on lang. Taps report the English title and the slug.
 */
package com.fenverio.ui.home.binder

import com.fenverio.R
import com.fenverio.databinding.NavTextLayoutBinding
import com.fenverio.ui.common.interface_.SideNavItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class NavCategoryItemBindingModel(
    val title: String?,
    val listener: SideNavItemClickListener,
    val title_np: String?,
    val lang: String,
    val slug: String?
) :
    ViewBindingKotlinModel<NavTextLayoutBinding>(R.layout.nav_text_layout) {
    override fun NavTextLayoutBinding.bind() {
        tvNavCatItem.text = title

        // Any lang other than "en" shows title_np, even when title_np is null.
        if (lang == "en") {
            tvNavCatItem.text = title
        } else {
            tvNavCatItem.text = title_np
        }

        root.setOnClickListener { listener.onCategoryItemClicked(title, slug) }
    }

    override fun NavTextLayoutBinding.unbind() {}
}
