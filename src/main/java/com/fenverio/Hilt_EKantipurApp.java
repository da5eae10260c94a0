/*
 * Base class that gives the application its singleton component. The ComponentSupplier builds
 * SingletonCImpl from three modules, and ApplicationComponentManager creates the component on
 * first request and keeps it. onCreate requests the component before the parent class's onCreate
 * runs.
 */
package com.fenverio;

import com.fenverio.data.net.di.ApiModule;
import com.fenverio.data.net.di.NetModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

public abstract class Hilt_EKantipurApp extends MasterApplication implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          Builder builder = new Builder();
          builder.applicationContextModule = Preconditions.checkNotNull(new ApplicationContextModule(Hilt_EKantipurApp.this));
          // Only ApplicationContextModule has no default; ApiModule and NetModule are created here
          // when their fields are unset.
          if (builder.apiModule == null) {
            builder.apiModule = new ApiModule();
          }
          if (builder.netModule == null) {
            builder.netModule = new NetModule();
          }
          Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
          return new SingletonCImpl(builder.apiModule, builder.netModule, builder.applicationContextModule);
        }
      });

  @Override
  public final GeneratedComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag makes the injection step run once per instance, even if onCreate is entered again.
    if (!injected) {
      injected = true;
      // Calling generatedComponent() here builds the singleton component before super.onCreate(),
      // so the component already exists when MasterApplication's onCreate runs.
      EKantipurApp_GeneratedInjector injector = ((EKantipurApp_GeneratedInjector) componentManager.generatedComponent());
      EKantipurApp app = UnsafeCasts.unsafeCast(this);
    }
    super.onCreate();
  }
}
