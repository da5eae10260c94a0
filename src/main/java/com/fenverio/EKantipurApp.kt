package com.fenverio

import dagger.hilt.android.HiltAndroidApp

/**
 * The application: Hilt_EKantipurApp builds the singleton component, then MasterApplication's
 * onCreate does the start-up work (Firebase, the older screens' graph, the carousel snapping)
 * before this onCreate goes on.
 */
@HiltAndroidApp
class EKantipurApp : Hilt_EKantipurApp() {

  override fun onCreate() {
    super.onCreate()
    instance = this
  }

  companion object {
    /** The running application, for the code that reaches it without a context. */
    @JvmStatic lateinit var instance: EKantipurApp
      private set
  }
}
