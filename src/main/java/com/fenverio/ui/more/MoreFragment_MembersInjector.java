/*
 * Supplies a MoreFragment with its presenter. injectMembers takes one MoreFragmentPresenter from
 * the stored provider on each call and writes it into the fragment's presenter field through
 * injectPresenter.
 */
package com.fenverio.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MoreFragmentPresenter> presenterProvider;

  public MoreFragment_MembersInjector(Provider<MoreFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<MoreFragmentPresenter> presenterProvider) {
    return new MoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is assigned directly, so this can also set a presenter without a provider.
   */
  public static void injectPresenter(MoreFragment instance,
      MoreFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
