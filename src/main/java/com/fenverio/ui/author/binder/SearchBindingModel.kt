/*
 * Binds the search box row, passing the trimmed text to the search listener when the keyboard's
 * Done action fires.
 */
package com.fenverio.ui.author.binder

import android.view.inputmethod.EditorInfo
import com.fenverio.R
import com.fenverio.databinding.ListItemSearchBinding
import com.fenverio.ui.common.interface_.SearchItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel

class SearchBindingModel(val searchListener: SearchItemClickListener) :
    ViewBindingKotlinModel<ListItemSearchBinding>(R.layout.list_item_search) {

    override fun ListItemSearchBinding.bind() {

        // Other IME actions are ignored. Returning false leaves the event unconsumed, so the
        // TextView's own handling of the action still runs.
        tvSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchListener.onSearchItemClick(v.text.trim().toString())

            }
            false
        }
    }

    override fun ListItemSearchBinding.unbind() {

    }
}
