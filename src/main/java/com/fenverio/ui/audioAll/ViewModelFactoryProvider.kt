/*
 * Whenever invoked, returns the default ViewModel factory of the activity it holds, for code that
 * takes a function producing a factory.
 */
package com.fenverio.ui.audioAll

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default ViewModel factory. */
class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
