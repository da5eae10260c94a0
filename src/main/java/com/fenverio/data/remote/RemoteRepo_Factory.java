/*
 * Supplies RemoteRepo objects from an Api provider and a Gson provider; get resolves both per
 * call, Api first, and newInstance is the only place the repository constructor runs.
 */
package com.fenverio.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepo_Factory implements Factory<RemoteRepo> {
  private final Provider<Api> apiProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteRepo_Factory(Provider<Api> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteRepo get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static RemoteRepo_Factory create(Provider<Api> apiProvider, Provider<Gson> gsonProvider) {
    return new RemoteRepo_Factory(apiProvider, gsonProvider);
  }

  /**
   * Lets callers that already hold an Api and a Gson build a repository without wrapping them in
   * providers.
   */
  public static RemoteRepo newInstance(Api api, Gson gson) {
    return new RemoteRepo(api, gson);
  }
}
