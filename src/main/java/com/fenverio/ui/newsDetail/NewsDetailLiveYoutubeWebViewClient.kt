/*
 * Adds no overrides, so a WebView using it gets WebViewClient's default handling.
 */
package com.fenverio.ui.newsDetail

import android.webkit.WebViewClient

class NewsDetailLiveYoutubeWebViewClient() : WebViewClient() {

}
