/*
 * Screen states a list controller switches between. Error and empty states carry display text and
 * a retry callback, and loading has default text, while the two load-more states are left abstract
 * for subclasses to define.
 */
package com.fenverio.ui.base

import android.graphics.drawable.Drawable

abstract class BaseControllerState {
    /**
     * Title and body start with default text that callers may overwrite; the icon stays null
     * unless set.
     */
    class Loading : BaseControllerState() {
        var title = "Loading Data"
        var body = "This might take a while."

        var iconDrawable: Drawable? = null
    }

    object Success : BaseControllerState()

    abstract class LoadMore : BaseControllerState()

    abstract class LoadMoreError : BaseControllerState()

    class Error(
        var title: String, var body: String, var retryListener:
        () -> Unit, var exception: Exception?
    ) : BaseControllerState() {
        var iconDrawable: Drawable? = null
    }

    class Empty(var title: String, var body: String, var retryListener: () -> Unit) : BaseControllerState() {
        var iconDrawable: Drawable? = null
        var retryButtonText: String = ""
    }
}
