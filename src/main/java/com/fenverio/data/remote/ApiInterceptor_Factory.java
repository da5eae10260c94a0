/*
 * Supplies ApiInterceptor objects for dependency injection from three providers, a Context, a
 * Prefs and a RefreshTokenService. get resolves all three at call time and forwards them to
 * newInstance, the one spot that calls the interceptor's constructor.
 */
package com.fenverio.data.remote;

import android.content.Context;

import com.fenverio.data.local.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiInterceptor_Factory implements Factory<ApiInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> sharedPreferenceProvider;

  private final Provider<RefreshTokenService> refreshTokenServiceProvider;

  public ApiInterceptor_Factory(Provider<Context> contextProvider,
      Provider<Prefs> sharedPreferenceProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
  }

  @Override
  public ApiInterceptor get() {
    // Java evaluates the arguments left to right, so the Context provider runs first, then Prefs,
    // then the refresh service; if any provider throws, no interceptor is built.
    return newInstance(contextProvider.get(), sharedPreferenceProvider.get(), refreshTokenServiceProvider.get());
  }

  public static ApiInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> sharedPreferenceProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    return new ApiInterceptor_Factory(contextProvider, sharedPreferenceProvider, refreshTokenServiceProvider);
  }

  public static ApiInterceptor newInstance(Context context, Prefs sharedPreference,
      RefreshTokenService refreshTokenService) {
    return new ApiInterceptor(context, sharedPreference, refreshTokenService);
  }
}
