/*
 * Supplies the activity's default view-model creation extras on demand, reading them from the
 * activity at each call rather than caching them.
 */
package com.fenverio.ui.audioAll

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class CreationExtrasProvider(private val activity: ComponentActivity) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
