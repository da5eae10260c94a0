/*
 * Shows a web page in a full-screen WebView, taking the URL from the "WEB_VIEW_INTENT" extra both
 * when the screen is created and when a new intent reaches it. A missing or empty URL shows a
 * toast and goes back instead. populateWebView sets the chrome and page clients, the settings and
 * a fixed user agent before loading, and it toggles a progress bar while each page loads. Back
 * first walks the WebView's history. After that, it opens MainActivity when the intent carries
 * "isFromNotification", and otherwise it uses the default back action.
 */
package com.fenverio.ui.common.custom

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.fenverio.ui.common.FullscreenWebChromeClient
import com.fenverio.databinding.ActivityWebviewBinding
import com.fenverio.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonWebViewActivity : Hilt_CommonWebViewActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.appbar.toolbar, "")

        // A missing intent or extra becomes an empty string, which takes the error path below.
        val url = if (intent != null) intent.getStringExtra("WEB_VIEW_INTENT").orEmpty() else ""
        if (url != "") {
            populateWebView(url)
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            // No page has loaded yet, so this goes straight to the "isFromNotification" check in
            // onBackPressed.
            onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent means both the URL read below and the later back handling use it;
        // a null intent leaves the current page as it is.
        setIntent(intent)
        if (intent != null) {
            val url =
                if (getIntent() != null) getIntent().getStringExtra("WEB_VIEW_INTENT")
                    .orEmpty() else ""
            if (url != "") {
                populateWebView(url)
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
        }
    }

    /**
     * Clients and settings are set again on every call, so a URL from a new intent loads with the
     * same setup.
     */
    private fun populateWebView(url: String) {
        binding.wbView.isFocusable = true
        binding.wbView.isFocusableInTouchMode = true
        binding.wbView.webChromeClient = FullscreenWebChromeClient(this)
        binding.wbView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.pbWebView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.pbWebView.visibility = View.GONE
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                if (handler != null) {
                    // Cancelling makes the WebView stop the load instead of going on despite the
                    // certificate error.
                    handler.cancel()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false keeps every followed link inside this WebView, so it adds to the
                // history that back walks.
                return false
            }
        }
        binding.wbView.settings.javaScriptEnabled = true
        binding.wbView.settings.domStorageEnabled = true
        binding.wbView.settings.allowFileAccess = false
        binding.wbView.settings.allowContentAccess = false
        binding.wbView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.wbView.settings.useWideViewPort = true
        binding.wbView.settings.loadWithOverviewMode = true
        binding.wbView.settings.setSupportZoom(true)
        binding.wbView.settings.builtInZoomControls = true
        binding.wbView.settings.displayZoomControls = false
        // Replaces the WebView's default user agent for every request.
        binding.wbView.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 10; Mobile; rv:91.0) Gecko/91.0 Firefox/91.0"
        binding.wbView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back goes through the pages in the WebView first, and only leaves the screen once there
        // is no earlier page.
        if (binding.wbView.canGoBack()) {
            binding.wbView.goBack()
        } else {
            if (intent != null) {
                val isFromOpenOnBrowser = intent.getBooleanExtra("isFromNotification", false)
                // When the screen was opened from a notification, MainActivity is started and this
                // screen finishes, so back leads into the app instead of out of it.
                if (isFromOpenOnBrowser) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }
}
