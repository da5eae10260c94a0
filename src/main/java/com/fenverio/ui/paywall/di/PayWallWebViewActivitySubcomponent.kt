/*
 * Dagger subcomponent that injects PayWallWebViewActivity's members using the paywall module.
 */
package com.fenverio.ui.paywall.di

import com.fenverio.ui.paywall.PayWallWebViewActivity
import dagger.Subcomponent

@Subcomponent(modules = [PayWallWebViewActivityModule::class])
interface PayWallWebViewActivitySubcomponent {
    fun inject(webViewActivity: PayWallWebViewActivity)
}
