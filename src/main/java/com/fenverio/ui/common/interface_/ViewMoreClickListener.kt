/*
 * Callback for a view-more tag tap, passing the authOrCat integer.
 */
package com.fenverio.ui.common.interface_

interface ViewMoreClickListener {

    fun onTagClicked(authOrCat:Int)
}
