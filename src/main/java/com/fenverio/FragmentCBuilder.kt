/*
 * Collects the Fragment for one fragment component and builds FragmentCImpl from all three
 * ancestor components. This lets fragments use singleton objects and their activity's view-model
 * factory.
 */
package com.fenverio

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions

class FragmentCBuilder(val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl) : FragmentComponentBuilder {
  var fragment: Fragment? = null

  override fun fragment(fragment: Fragment): FragmentComponentBuilder {
    this.fragment = Preconditions.checkNotNull(fragment)
    return this
  }

  override fun build(): FragmentComponent {
    // Throws if fragment() was not called first. The Fragment itself is not passed on to
    // FragmentCImpl.
    Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
    return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
  }
}
