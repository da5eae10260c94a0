/*
 * Epoxy divider row that shows the second divider line only when isCategory is true. A tap
 * anywhere on the row passes catOrAuthor to the listener's onTagClicked.
 */
package com.fenverio.ui.common.binders

import android.view.View
import com.fenverio.R
import com.fenverio.databinding.ItemDividerBinding
import com.fenverio.ui.common.interface_.ViewMoreClickListener

class ItemDividerBindingModel(val isCategory: Boolean=false, val listener: ViewMoreClickListener, val catOrAuthor: Int) : ViewBindingKotlinModel<ItemDividerBinding>(R.layout.item_divider) {
    override fun ItemDividerBinding.bind() {
        if(isCategory) {
            div2.visibility = View.VISIBLE
            div2.visibility = View.VISIBLE
        }
        else {
            // The explicit GONE matters because a recycled view may still show div2 from an
            // earlier category row.
            div2.visibility = View.GONE
        }
        // The whole root is the click target, so even a non-category divider reports catOrAuthor
        // when tapped.
        root.setOnClickListener {
            listener.onTagClicked(catOrAuthor)
        }
    }

    override fun ItemDividerBinding.unbind() {

    }
}
