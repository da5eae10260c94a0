/*
 * A closed set of screen states that BaseEpoxyController turns into models. Loading, Error,
 * ErrorLogin and Empty replace the list content with one placeholder. Success shows the content
 * alone, while LoadMore and LoadMoreError show it with a footer. Each variant apart from Success
 * carries the text, optional icon and callbacks its binding model displays.
 */
package com.fenverio.base

import android.graphics.drawable.Drawable

sealed class BaseControllerState {
  class Loading(var title: String = "Loading Data", var body: String = "This might take a while.", var iconDrawable: Drawable? = null) : BaseControllerState()
  /**
   * retryListener has no default, so every Error must be given one.
   */
  class Error(var title: String = "Error", var body: String = "Server Error", var iconDrawable: Drawable? = null, var retryListener: () -> Unit, var exception: Exception? = null) : BaseControllerState()
  class ErrorLogin(var title: String = "", var body: String = "", var iconDrawable: Drawable? = null, var retryListener: () -> Unit, var registerListener: () -> Unit, var exception: Exception? = null) : BaseControllerState()
  class Empty(var title: String = "Empty Data", var body: String = "No data available.", var retryButtonText: String = "", var iconDrawable: Drawable? = null, var retryListener: () -> Unit) : BaseControllerState()
  /**
   * A single shared instance that holds no data.
   */
  object Success : BaseControllerState()
  class LoadMore(var title: String = "Loading", var body: String = "Please wait a while.", var iconDrawable: Drawable? = null) : BaseControllerState()
  class LoadMoreError(var title: String = "Error", var body: String = "Please retry after a while.", var iconDrawable: Drawable? = null, var retryListener: () -> Unit) : BaseControllerState()
}
