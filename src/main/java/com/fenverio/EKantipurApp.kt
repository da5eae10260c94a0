package com.fenverio

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: Hilt_EKantipurApp builds the singleton component before this onCreate runs.
 */
@HiltAndroidApp
class EKantipurApp : Hilt_EKantipurApp() {

  override fun onCreate() {
    super.onCreate()
    instance = this
    // FirebaseMessaging.getInstance needs the default FirebaseApp, so this must stay before the
    // topic subscription.
    FirebaseApp.initializeApp(this)
    FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.firebaseLiveSubscriptionTopic))

    // Every Carousel without its own snap helper snaps items to the centre.
    Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
      override fun buildSnapHelper(context: Context): SnapHelper {
        return GravitySnapHelper(Gravity.CENTER)
      }
    })
  }

  companion object {
    /** The running application, for the code that reaches it without a context. */
    @JvmStatic lateinit var instance: EKantipurApp
      private set
  }
}
