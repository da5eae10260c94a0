/*
 * Lets web video go full screen inside the host activity. When the page asks for a custom view,
 * the current UI flags and orientation are saved, system bars are hidden, landscape is forced and
 * the view is laid over the activity's content. onHideCustomView removes the view and restores the
 * saved state. Only one custom view is held at a time, tracked by customView.
 */
package com.fenverio.ui.common

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import com.fenverio.R

@Suppress("DEPRECATION")
class FullscreenWebChromeClient(private val activity: Activity) : WebChromeClient() {
  private var customView: View? = null
  private var customViewCallback: CustomViewCallback? = null
  private var originalOrientation = 0
  private var originalSystemUiVisibility = 0

  override fun getDefaultVideoPoster(): Bitmap? {
    var result: Bitmap? = null
    customView?.context?.let {
      result = BitmapFactory.decodeResource(it.resources, R.drawable.banner_placeholder)
    }
    return result
  }

  override fun onShowCustomView(view: View, callback: CustomViewCallback) {
    // A second request while a view is already shown is refused by telling the page that its view
    // was hidden.
    if (customView != null) {
      callback.onCustomViewHidden()
      return
    }
    customView = view
    originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
    originalOrientation = activity.requestedOrientation
    customViewCallback = callback
    activity.window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
          View.SYSTEM_UI_FLAG_FULLSCREEN or
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    (activity.findViewById<View>(android.R.id.content) as ViewGroup).addView(
      customView,
      ViewGroup.LayoutParams(-1, -1)
    )
  }

  override fun onHideCustomView() {
    // Hide calls with nothing shown are ignored, so the saved state is restored once per show.
    if (customView == null) return
    (activity.findViewById<View>(android.R.id.content) as ViewGroup).removeView(customView)
    customView = null
    customViewCallback?.onCustomViewHidden()
    activity.window.decorView.systemUiVisibility = originalSystemUiVisibility
    activity.requestedOrientation = originalOrientation
  }
}
