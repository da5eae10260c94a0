/*
 * Single-hook callback fired when the drawer footer's e-paper entry is tapped.
 */
package com.fenverio.ui.common.interface_

interface NavigationDrawerFooterItemClickListener {

    fun onNavigationDrawerEPaperItemClicked()
}
