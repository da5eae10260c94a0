/*
 * Dagger module that builds the paywall web view presenter from AppData, a new instance for each
 * unscoped request.
 */
package com.fenverio.ui.paywall.di

import com.fenverio.data.AppData
import com.fenverio.ui.paywall.PayWallWebViewActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class PayWallWebViewActivityModule {
    @Provides
    fun providesPayWallWebViewActivityPresenter(appData: AppData): PayWallWebViewActivityPresenter {
        return PayWallWebViewActivityPresenter(appData)
    }
}
