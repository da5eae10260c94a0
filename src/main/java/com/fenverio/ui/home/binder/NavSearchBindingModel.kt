/*
 * Wires the side navigation search box to the SideNavItemClickListener, so a search starts from
 * either the keyboard action or the search button.
 */
package com.fenverio.ui.home.binder

import android.view.inputmethod.EditorInfo

import com.fenverio.R
import com.fenverio.databinding.NavSearchBoxLayoutBinding
import com.fenverio.ui.common.interface_.SideNavItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class NavSearchBindingModel(
    val searchListener: SideNavItemClickListener
) : ViewBindingKotlinModel<NavSearchBoxLayoutBinding>(R.layout.nav_search_box_layout) {
    override fun NavSearchBoxLayoutBinding.bind() {
        // Only IME_ACTION_DONE starts a search, but the handler returns true for every action, so
        // the editor treats all of them as handled. The query is the raw text, which may be empty.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            val query = etSearch.text.toString()
            if (actionId == EditorInfo.IME_ACTION_DONE)
                searchListener.onSearch(query)
            true
        }
        btnSearch.setOnClickListener {
            searchListener.onSearch(etSearch.text.toString())
        }
    }

    override fun NavSearchBoxLayoutBinding.unbind() {

    }
}
