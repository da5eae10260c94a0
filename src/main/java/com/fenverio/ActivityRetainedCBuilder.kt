/*
 * Builds the activity-retained component. build() throws unless savedStateHandleHolder() was
 * called with a non-null holder. It then creates ActivityRetainedCImpl from the singleton
 * component alone; the holder itself is not passed on.
 */
package com.fenverio

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

class ActivityRetainedCBuilder(
  val singletonCImpl: SingletonCImpl
) : ActivityRetainedComponentBuilder {
  var savedStateHandleHolder: SavedStateHandleHolder? = null

  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
      ActivityRetainedComponentBuilder {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
    return this
  }

  override fun build(): ActivityRetainedComponent {
    // Throws if the holder field is still null, that is, if the setter above was never called.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
    return ActivityRetainedCImpl(singletonCImpl)
  }
}
