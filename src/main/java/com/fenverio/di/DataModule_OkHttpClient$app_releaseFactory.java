/*
 * Builds the OkHttpClient by pulling an ApiInterceptor from its provider and passing it to
 * DataModule.okHttpClient$app_release. get() repeats both steps on each call, so the interceptor
 * provider is consulted every time a client is requested.
 */
package com.fenverio.di;

import com.fenverio.data.remote.ApiInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_OkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<ApiInterceptor> apiInterceptorProvider;

  public DataModule_OkHttpClient$app_releaseFactory(DataModule module,
      Provider<ApiInterceptor> apiInterceptorProvider) {
    this.module = module;
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient$app_release(module, apiInterceptorProvider.get());
  }

  public static DataModule_OkHttpClient$app_releaseFactory create(DataModule module,
      Provider<ApiInterceptor> apiInterceptorProvider) {
    return new DataModule_OkHttpClient$app_releaseFactory(module, apiInterceptorProvider);
  }

  /**
   * The static form lets callers supply the interceptor directly. A null client from the module is
   * rejected with NullPointerException.
   */
  public static OkHttpClient okHttpClient$app_release(DataModule instance,
      ApiInterceptor apiInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient$app_release(apiInterceptor));
  }
}
