/*
 * Binds the navigation drawer header layout: it shows the current night-mode state on the
 * dark-mode switch and forwards switch changes and button taps to the supplied listener.
 */
package com.fenverio.ui.home.binding

import android.content.Context
import android.content.res.Configuration

import com.fenverio.R
import com.fenverio.databinding.SidebarCategoryLayoutBinding
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.common.interface_.NavigationDrawerHeaderItemClickListener

public class SideBarHeadingBindingModel(
    val context: Context,
    val listener: NavigationDrawerHeaderItemClickListener
) :
    ViewBindingKotlinModel<SidebarCategoryLayoutBinding>(R.layout.sidebar_category_layout) {
    override fun SidebarCategoryLayoutBinding.bind() {

       // Keeps only the night bits of uiMode: 0x21 (normal type, night) masked with 0x30 gives
       // 0x20, UI_MODE_NIGHT_YES, so the switch starts checked.
       val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        scDarkMode.isChecked = (nightMode == Configuration.UI_MODE_NIGHT_YES)

        // Attached after isChecked is set, so the initial state does not reach this listener.
        scDarkMode.setOnCheckedChangeListener { buttonView, isChecked ->

            listener.onNavigationDrawerDarkModeItemClicked(

                isChecked,
                buttonView
            )
        }

        btnSignUp.setOnClickListener {
            listener.onNavigationDrawerSignUpItemClicked()
        }

        imageCreate.setOnClickListener {
            listener.onNavigationDrawerLoginCreateItemClicked()
        }
    }

    override fun SidebarCategoryLayoutBinding.unbind() {

    }
}
