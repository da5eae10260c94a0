/*
 * Application subclass that, on startup, stores a static handle to itself, starts Firebase, builds
 * the Dagger graph, subscribes to a messaging topic and makes Epoxy carousels snap to their
 * centre. Other code reaches the graph through component(context), which casts the application
 * context and so throws unless the running application is this class or a subclass.
 */
package com.fenverio

import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.fenverio.di.AppComponent
import com.fenverio.di.AppModule
import com.fenverio.di.DaggerAppComponent

open class MasterApplication : MyApp() {
  
  /**
   * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var appComponent: AppComponent
    private set
  
  companion object {
    lateinit var masterApplication: MasterApplication
      private set
    
    fun component(context: Context): AppComponent =
        (context.applicationContext as MasterApplication).appComponent
  }
  
  override fun onCreate() {
    super.onCreate()
    masterApplication = this
    // Must run before FirebaseMessaging.getInstance(), which needs the default FirebaseApp to
    // exist.
    FirebaseApp.initializeApp(this)
    appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.firebaseLiveSubscriptionTopic))

    // Every Carousel that sets no snap helper of its own gets a centre-gravity one from this
    // factory.
    Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
      override fun buildSnapHelper(context: Context): SnapHelper {
        return GravitySnapHelper(Gravity.CENTER)
      }
    })
  }
  
}
