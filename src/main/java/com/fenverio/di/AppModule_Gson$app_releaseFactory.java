/*
 * Supplies Gson by asking AppModule for one on every get(), without caching.
 */
package com.fenverio.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Gson$app_releaseFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_Gson$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson$app_release(module);
  }

  public static AppModule_Gson$app_releaseFactory create(AppModule module) {
    return new AppModule_Gson$app_releaseFactory(module);
  }

  /**
   * The static form builds the value without a factory instance, and checkNotNullFromProvides
   * rejects a null from the module with NullPointerException.
   */
  public static Gson gson$app_release(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson$app_release());
  }
}
