/*
 * Supplies RefreshTokenService objects: get takes a Prefs from the provider each time and passes
 * it to newInstance, which alone calls the service constructor, while create wraps a provider in a
 * new factory.
 */
package com.fenverio.data.remote;

import com.fenverio.data.local.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenService_Factory implements Factory<RefreshTokenService> {
  private final Provider<Prefs> sharedPreferenceProvider;

  public RefreshTokenService_Factory(Provider<Prefs> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public RefreshTokenService get() {
    // The provider is queried on every call, so whether the same Prefs is reused follows that
    // provider's scope.
    return newInstance(sharedPreferenceProvider.get());
  }

  public static RefreshTokenService_Factory create(
      Provider<Prefs> sharedPreferenceProvider) {
    return new RefreshTokenService_Factory(sharedPreferenceProvider);
  }

  public static RefreshTokenService newInstance(Prefs sharedPreference) {
    return new RefreshTokenService(sharedPreference);
  }
}
