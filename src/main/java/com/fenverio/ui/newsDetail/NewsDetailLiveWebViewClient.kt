package com.fenverio.ui.newsDetail

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

/**
 * Hands http and https links to another app and lets the WebView load every other URL itself.
 */
class NewsDetailLiveWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * Cancelling refuses the page on any certificate error, so nothing loads past it.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()

        // The prefix test matches both http and https. Other schemes return false and load in the
        // WebView.
        if (url.startsWith("http")) {
            // If the URL is an external HTTP link, open it with an external app.
            try {
                // Try to find an app (e.g., browser) that can handle the URL
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                // resolveActivity returns null when no installed app can open the link, and then a
                // toast is shown.
                if (intent.resolveActivity(view?.context?.packageManager!!) != null) {
                    view.context.startActivity(intent)
                } else {
                    // No app found to handle the URL
                    Toast.makeText(
                        view?.context,
                        "No app found to open this link",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(view?.context, "Error opening link", Toast.LENGTH_SHORT).show()
            }
            // Returned even when opening failed, so the WebView never loads an http link itself.
            return true // Prevent WebView from loading the URL directly
        }

        return false
    }

}
