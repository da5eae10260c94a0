/*
 * A Dagger module that builds the web-view presenter from the AppData that the enclosing graph
 * supplies.
 */
package com.fenverio.ui.webview.di

import com.fenverio.data.AppData
import com.fenverio.ui.webview.WebViewActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class WebViewActivityModule {
    @Provides
    fun providesWebViewActivityPresenter(appData: AppData): WebViewActivityPresenter = WebViewActivityPresenter(appData)
}
