/*
 * Builds AppData for dependency injection: each get call pulls one LocalRepo and one RemoteRepo
 * from the stored providers and passes both to newInstance, which is the single place the AppData
 * constructor is called.
 */
package com.fenverio.data;

import com.fenverio.data.local.LocalRepo;
import com.fenverio.data.remote.RemoteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppData_Factory implements Factory<AppData> {
  private final Provider<LocalRepo> localRepoProvider;

  private final Provider<RemoteRepo> remoteRepoProvider;

  public AppData_Factory(Provider<LocalRepo> localRepoProvider,
      Provider<RemoteRepo> remoteRepoProvider) {
    this.localRepoProvider = localRepoProvider;
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public AppData get() {
    // Both providers are asked anew on every call, so whether repositories are shared depends on
    // how those providers scope them.
    return newInstance(localRepoProvider.get(), remoteRepoProvider.get());
  }

  public static AppData_Factory create(Provider<LocalRepo> localRepoProvider,
      Provider<RemoteRepo> remoteRepoProvider) {
    return new AppData_Factory(localRepoProvider, remoteRepoProvider);
  }

  public static AppData newInstance(LocalRepo localRepo, RemoteRepo remoteRepo) {
    return new AppData(localRepo, remoteRepo);
  }
}
