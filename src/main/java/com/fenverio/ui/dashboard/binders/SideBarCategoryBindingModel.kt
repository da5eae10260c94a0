/*
 * Binds a heading row whose text comes from one of three sources in priority order: a non-empty
 * key, then the menu item's category when isFromNav is set, then the news category with a
 * "Category" fallback. Only the navigation case attaches a click listener, which reports the menu
 * item's category and slug to the drawer listener.
 */
package com.fenverio.ui.dashboard.binders

import android.util.Log
import com.fenverio.R
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.databinding.ItemHeadingLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NavigationDrawerItemClickListener

class SideBarCategoryBindingModel(
    val news: News,
    val menuItemModel: MenuItemModel,
    val listener: NavigationDrawerItemClickListener,
    val isFromNav: Boolean,
    val key: String = ""
) : ViewBindingKotlinModel<ItemHeadingLayoutBinding>(R.layout.item_heading_layout) {

    override fun ItemHeadingLayoutBinding.bind() {
        // key defaults to "", so callers that omit it fall through to the navigation or news
        // branches.
        if (!key.equals("")) {
            tvIhHeading.text = key
        }else{
            if (isFromNav) {
                tvIhHeading.text = menuItemModel.category
                // Passing all zeros removes every compound drawable from the heading in the
                // navigation case.
                tvIhHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Each tap logs the slug and category, then hands both to the drawer listener.
                root.setOnClickListener {
                    Log.d("slug--", menuItemModel.slug + "and" + menuItemModel.category)
                    listener.onNavigationDrawerItemClicked(
                        menuItemModel.category,
                        menuItemModel.slug
                    )
                }

            } else {
                // A null news category shows the literal "Category".
                tvIhHeading.text = news.category ?: "Category"
            }
        }
    }

    override fun ItemHeadingLayoutBinding.unbind() {
    }

}
