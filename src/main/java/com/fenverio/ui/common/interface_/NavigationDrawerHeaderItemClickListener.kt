/*
 * Callback contract for the drawer header: three argument-free hooks for close, login/create and
 * sign-up taps, plus a dark-mode hook that receives the new checked state and the toggled button.
 */
package com.fenverio.ui.common.interface_

import android.widget.CompoundButton

interface NavigationDrawerHeaderItemClickListener {

    fun onNavigationDrawerCloseBarItemClicked()

    fun onNavigationDrawerLoginCreateItemClicked()

    fun onNavigationDrawerSignUpItemClicked()

    fun onNavigationDrawerDarkModeItemClicked(isChecked:Boolean, buttonView: CompoundButton)
}
