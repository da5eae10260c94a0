/*
 * Builds the navigation drawer's list of Epoxy models, which has a header, one category row per
 * menu item and a footer. The header depends on whether a user name is held: with a name it shows
 * the user's details and profile listener, and with none it shows a plain heading with the header
 * listener. updateUserData swaps in new user values and asks Epoxy for a new model build.
 */
package com.fenverio.ui.main.controller

import android.content.Context

import com.fenverio.base.BaseEpoxyController
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.ui.common.interface_.NavigationDrawerFooterItemClickListener
import com.fenverio.ui.common.interface_.NavigationDrawerHeaderItemClickListener
import com.fenverio.ui.common.interface_.NavigationDrawerItemClickListener
import com.fenverio.ui.common.interface_.UserProfileClickListener
import com.fenverio.ui.dashboard.binders.SideBarCategoryBindingModel
import com.fenverio.ui.home.binding.SideBarHeadingBindingModel
import com.fenverio.ui.main.binders.NavigationFooterBindingModel
import com.fenverio.ui.main.binders.SideBarUserHeadingBindingModel

class MainActivityController(val context: Context,
                             val listener: NavigationDrawerItemClickListener,
                             val headerItemClickListener: NavigationDrawerHeaderItemClickListener,
                             var name: String,
                             var email: String,
                             var image: String,
                             val profileListener: UserProfileClickListener,
                             val footerItemClickListener: NavigationDrawerFooterItemClickListener) : BaseEpoxyController<MenuItemModel>() {



    override fun buildContentModel() {
        //Header
        if (name != ""){
            // Each row's span override returns the full span count, so every row fills the whole
            // grid width.
            SideBarUserHeadingBindingModel(profileListener, name, email, image).spanSizeOverride{ totalSpanCount, _, _ -> totalSpanCount }
                    .id("SideCatUserHeader")
                    .addTo(this)
        } else {
            SideBarHeadingBindingModel(context, headerItemClickListener).spanSizeOverride{ totalSpanCount, _, _ -> totalSpanCount }
                    .id("SideCatHeader")
                    .addTo(this)
        }

        // The rows come from the base controller's items. The ids are the index strings "0", "1"
        // and so on, which differ from the header and footer ids, so Epoxy can tell the models
        // apart.
        items.forEachIndexed { i, category ->
            SideBarCategoryBindingModel(News(), category, listener, true, "")
                    .spanSizeOverride{ totalSpanCount, _, _ -> totalSpanCount }
                    .id(i.toString())
                    .addTo(this)
        }

        NavigationFooterBindingModel(footerItemClickListener)
                .spanSizeOverride{ totalSpanCount, _, _ -> totalSpanCount }
                .id("SideCatNav")
                .addTo(this)

    }

    /**
     * The name, email and image fields are vars so they can be replaced here. The rebuild then
     * decides the header again, so passing an empty name brings back the plain heading.
     */
    fun updateUserData(name: String, email: String, image: String){
        this.name = name
        this.email = email
        this.image = image

        requestModelBuild()
    }
}
