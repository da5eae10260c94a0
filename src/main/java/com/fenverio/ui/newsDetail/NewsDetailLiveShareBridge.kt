/*
 * Exposes sharing to page JavaScript. Exceptions from shareLink are caught, so the script call
 * returns normally.
 */
package com.fenverio.ui.newsDetail

import android.webkit.JavascriptInterface
import com.fenverio.utils.shareLink

class NewsDetailLiveShareBridge(private val activity: NewsDetailLiveActivity) {
    @JavascriptInterface
    fun shareToNativeApp(url: String) {
        try {
            shareLink(activity, url)
        } catch (e: Exception) {
        }
    }
}
