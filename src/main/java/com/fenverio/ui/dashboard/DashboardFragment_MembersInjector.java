/*
 * Sets the presenter field of a DashboardFragment that already exists. injectMembers takes a
 * presenter from the held provider, and the static injectPresenter assigns one the caller already
 * has.
 */
package com.fenverio.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardFragmentPresenter> presenterProvider;

  public DashboardFragment_MembersInjector(Provider<DashboardFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardFragmentPresenter> presenterProvider) {
    return new DashboardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The provider is asked on each injectMembers call. Whether two injected fragments share one
    // presenter depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DashboardFragment instance, DashboardFragmentPresenter presenter) {
    // Writes straight to the field, so the field must not be private to DashboardFragment.
    instance.presenter = presenter;
  }
}
