package com.fenverio.utils

import android.content.Intent
import com.fenverio.ui.base.BaseActivity
import com.fenverio.ui.common.custom.CommonWebViewActivity

/**
 * Opens the author's profile page in the app's web view.
 */
fun BaseActivity.openAuthorProfileOpenInWebView(permalink: String, name: String) {
    startActivity(Intent(this, CommonWebViewActivity::class.java).putExtra("WEB_VIEW_INTENT", permalink))
}
