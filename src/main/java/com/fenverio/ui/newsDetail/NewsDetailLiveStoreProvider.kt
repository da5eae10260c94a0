/*
 * Hands out the activity's ViewModelStore, so the ViewModels it holds share the activity's
 * lifetime.
 */
package com.fenverio.ui.newsDetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NewsDetailLiveStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
