/*
 * Shows one web page whose address comes in the "web_view_intent" string extra, inside a WebView
 * with a progress bar. onCreate reads the extra and loads it; if the extra is missing or empty, it
 * shows a toast and takes the back path instead. The WebView client shows the progress bar when a
 * page starts and hides it when the page finishes. Back presses step back through the WebView's
 * history before the activity itself is left.
 */
package com.fenverio.ui.common

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.fenverio.base.BaseActivity
import com.fenverio.databinding.ActivityWebviewBinding
import com.fenverio.di.AppComponent

class CommonWebViewActivity : BaseActivity() {

  private lateinit var binding: ActivityWebviewBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityWebviewBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Returns an empty string when there is no intent or no extra, which sends control to the
    // error branch.
    val url = getWebViewIntent()
    if (url != "") {
      populateWebView(url)
    } else {
      Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
      // This goes through the overridden back handler below; no page has been loaded yet, so the
      // WebView has no history and the default back behaviour runs.
      onBackPressed()
    }
  }

  private fun getWebViewIntent(): String {
    return if (intent != null) {
      intent.getStringExtra("web_view_intent") ?: ""
    } else {
      ""
    }
  }

  private fun populateWebView(url: String) {
    binding.wbView.apply {
      isFocusable = true
      isFocusableInTouchMode = true
      webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
          super.onPageFinished(view, url)
          binding.pbWebView.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          binding.pbWebView.visibility = View.VISIBLE
        }

        override fun onReceivedError(
          view: WebView,
          errorCode: Int,
          description: String,
          failingUrl: String
        ) {
          super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedSslError(
          view: WebView?,
          handler: SslErrorHandler?,
          error: SslError?
        ) {
          super.onReceivedSslError(view, handler, error)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
          // Returning false lets the WebView load every link itself, so navigation stays on this
          // screen.
          return false
        }
      }
      settings.javaScriptEnabled = true
      settings.javaScriptCanOpenWindowsAutomatically = true
      settings.allowFileAccess = false
      loadUrl(url)
    }
  }

  override fun onBackPressed() {
    if (binding.wbView.canGoBack()) {
      binding.wbView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun configureDependencies(appComponent: AppComponent) {
    // nothing to do
  }
}
