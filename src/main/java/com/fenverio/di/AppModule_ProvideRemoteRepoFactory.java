/*
 * Builds RemoteRepo from an Api and a Gson. Each get() resolves the Api provider before the Gson
 * provider and hands both to AppModule.provideRemoteRepo. No instance is kept, so every call
 * repeats the provider lookups and the module call.
 */
package com.fenverio.di;

import com.google.gson.Gson;
import com.fenverio.data.remote.Api;
import com.fenverio.data.remote.RemoteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteRepoFactory implements Factory<RemoteRepo> {
  private final AppModule module;

  private final Provider<Api> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRemoteRepoFactory(AppModule module, Provider<Api> apiProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteRepo get() {
    return provideRemoteRepo(module, apiProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideRemoteRepoFactory create(AppModule module,
      Provider<Api> apiProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRemoteRepoFactory(module, apiProvider, gsonProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static RemoteRepo provideRemoteRepo(AppModule instance, Api api, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepo(api, gson));
  }
}
