/*
 * Builds Prefs by fetching a Gson from its provider on each get() and passing it to
 * AppModule.providePrefs, and nothing is cached here.
 */
package com.fenverio.di;

import com.google.gson.Gson;
import com.fenverio.data.local.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePrefsFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Prefs get() {
    return providePrefs(module, gsonProvider.get());
  }

  public static AppModule_ProvidePrefsFactory create(AppModule module,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePrefsFactory(module, gsonProvider);
  }

  /**
   * This can be called with any Gson directly. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static Prefs providePrefs(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(gson));
  }
}
