/*
 * Collects the two inputs that every view-model component needs and builds ViewModelCImpl from the
 * singleton component. Both setters reject null, and build() throws if either was skipped. The
 * caller must therefore call savedStateHandle() and viewModelLifecycle(), in either order, before
 * build(). The handle and lifecycle are not passed on.
 */
package com.fenverio

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

class ViewModelCBuilder(
  val singletonCImpl: SingletonCImpl,
  val activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelComponentBuilder {
  var savedStateHandle: SavedStateHandle? = null

  var viewModelLifecycle: ViewModelLifecycle? = null

  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
    this.savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    return this
  }

  override fun build(): ViewModelComponent {
    // Both checks run before construction, so a missing value fails here rather than inside
    // ViewModelCImpl.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
  }
}
