/*
 * Collects the Activity for one activity component and then builds ActivityCImpl from the shared
 * singleton and retained components. build() throws unless activity() was called first, but only
 * checks that the field is set and does not pass the Activity on.
 */
package com.fenverio

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

class ActivityCBuilder(val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl) :
      ActivityComponentBuilder {
  var activity: Activity? = null

  override fun activity(activity: Activity): ActivityComponentBuilder {
    this.activity = Preconditions.checkNotNull(activity)
    return this
  }

  override fun build(): ActivityComponent {
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
  }
}
