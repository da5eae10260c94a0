/*
 * Callback for a drawer entry tap, passing that entry's name and slug.
 */
package com.fenverio.ui.common.interface_

interface NavigationDrawerItemClickListener {

    fun onNavigationDrawerItemClicked(name:String,slug:String)
}
