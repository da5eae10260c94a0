/*
 * Supplies the activity's default ViewModel creation extras each time it is invoked, for lazy
 * ViewModel lookup.
 */
package com.fenverio.ui.newsDetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NewsDetailLiveExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
