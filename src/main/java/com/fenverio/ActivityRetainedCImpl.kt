/*
 * Sits between the singleton component and the per-activity components. It keeps one
 * ActivityRetainedLifecycle, made on first use. It also creates ActivityCBuilder instances that
 * carry both itself and the singleton onward.
 */
package com.fenverio

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class ActivityRetainedCImpl(
  val singletonCImpl: SingletonCImpl
) : `EKantipurApp_HiltComponents$ActivityRetainedC`() {
  val activityRetainedCImpl: ActivityRetainedCImpl = this

  /**
   * DoubleCheck makes the lifecycle lazy and memoized, so repeated getActivityRetainedLifecycle
   * calls on this component return the same object.
   */
  val getActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
      DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      getActivityRetainedLifecycleProvider.get()

  override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

  /**
   * There is only one case, so this provider takes no id. The unchecked cast to T holds because it
   * is only ever created as SwitchingProvider<ActivityRetainedLifecycle>.
   */
  class SwitchingProvider<T> : Provider<T> {
    override fun get(): T {
      return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
          as T
    }
  }
}
