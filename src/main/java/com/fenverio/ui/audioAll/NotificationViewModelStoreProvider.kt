/*
 * Supplies the activity's ViewModelStore to the ViewModelLazy that creates NotificationViewModel,
 * read when that lazy is first resolved.
 */
package com.fenverio.ui.audioAll

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class NotificationViewModelStoreProvider(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Resolves to the same activity-scoped store as ViewModelStoreProvider.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
