/*
 * Supplies LocalRepo objects: get takes a Prefs from the provider on each call and hands it to
 * newInstance, which alone calls the LocalRepo constructor, while create just wraps a provider in
 * a new factory.
 */
package com.fenverio.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRepo_Factory implements Factory<LocalRepo> {
  private final Provider<Prefs> prefsProvider;

  public LocalRepo_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocalRepo get() {
    return newInstance(prefsProvider.get());
  }

  public static LocalRepo_Factory create(Provider<Prefs> prefsProvider) {
    return new LocalRepo_Factory(prefsProvider);
  }

  public static LocalRepo newInstance(Prefs prefs) {
    return new LocalRepo(prefs);
  }
}
