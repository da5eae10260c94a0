/*
 * Builds AppData from a LocalRepo and a RemoteRepo. Each get() resolves both providers, local
 * first, then passes the two repos to AppModule.provideData. The factory holds no result, so
 * whether repeated calls share an instance depends on the providers and the module, not on this
 * class.
 */
package com.fenverio.di;

import com.fenverio.data.AppData;
import com.fenverio.data.local.LocalRepo;
import com.fenverio.data.remote.RemoteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataFactory implements Factory<AppData> {
  private final AppModule module;

  private final Provider<LocalRepo> localRepoProvider;

  private final Provider<RemoteRepo> remoteRepoProvider;

  public AppModule_ProvideDataFactory(AppModule module, Provider<LocalRepo> localRepoProvider,
      Provider<RemoteRepo> remoteRepoProvider) {
    this.module = module;
    this.localRepoProvider = localRepoProvider;
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public AppData get() {
    return provideData(module, localRepoProvider.get(), remoteRepoProvider.get());
  }

  public static AppModule_ProvideDataFactory create(AppModule module,
      Provider<LocalRepo> localRepoProvider, Provider<RemoteRepo> remoteRepoProvider) {
    return new AppModule_ProvideDataFactory(module, localRepoProvider, remoteRepoProvider);
  }

  /**
   * A null AppData from the module becomes a NullPointerException here instead of reaching
   * callers.
   */
  public static AppData provideData(AppModule instance, LocalRepo localRepo, RemoteRepo remoteRepo) {
    return Preconditions.checkNotNullFromProvides(instance.provideData(localRepo, remoteRepo));
  }
}
