package com.fenverio.ui.audioAll

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class NotificationCreationExtrasProvider(private val activity: ComponentActivity) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    /**
     * Reads the same activity extras as CreationExtrasProvider, fetched on each call.
     */
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
