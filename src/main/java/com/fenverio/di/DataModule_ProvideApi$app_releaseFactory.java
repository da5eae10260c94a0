/*
 * Produces the Api by taking a Retrofit from its provider and handing it to
 * DataModule.provideApi$app_release. Each get() repeats this and keeps nothing.
 */
package com.fenverio.di;

import com.fenverio.data.remote.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideApi$app_releaseFactory implements Factory<Api> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideApi$app_releaseFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideApi$app_release(module, retrofitProvider.get());
  }

  public static DataModule_ProvideApi$app_releaseFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideApi$app_releaseFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers of
   * get() never see a null Api.
   */
  public static Api provideApi$app_release(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi$app_release(retrofit));
  }
}
