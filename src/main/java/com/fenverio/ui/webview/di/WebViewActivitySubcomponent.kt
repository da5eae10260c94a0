/*
 * A Dagger subcomponent that uses the web-view module to inject WebViewActivity.
 */
package com.fenverio.ui.webview.di

import com.fenverio.ui.webview.WebViewActivity

import dagger.Subcomponent

@Subcomponent(modules = [(WebViewActivityModule::class)])
interface WebViewActivitySubcomponent {

    fun inject(webViewActivity: WebViewActivity)
}
