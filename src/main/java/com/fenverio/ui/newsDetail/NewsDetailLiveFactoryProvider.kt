/*
 * Returns the activity's default ViewModel factory on each call, so a lazily resolved ViewModel is
 * built with it.
 */
package com.fenverio.ui.newsDetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NewsDetailLiveFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
