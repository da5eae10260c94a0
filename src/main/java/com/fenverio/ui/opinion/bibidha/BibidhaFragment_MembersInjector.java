/*
 * Gives a BibidhaFragment its OpinionActivityPresenter. injectMembers draws one presenter from the
 * stored Provider and hands it to the static injectPresenter, which assigns the fragment's field
 * directly.
 */
package com.fenverio.ui.opinion.bibidha;

import com.fenverio.ui.opinion.OpinionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BibidhaFragment_MembersInjector
    implements MembersInjector<BibidhaFragment> {
  private final Provider<OpinionActivityPresenter> presenterProvider;

  public BibidhaFragment_MembersInjector(Provider<OpinionActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BibidhaFragment> create(
      Provider<OpinionActivityPresenter> presenterProvider) {
    return new BibidhaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BibidhaFragment instance) {
    // The provider is asked anew on each injection, so whether fragments share one presenter is
    // decided by how that provider is bound, not by this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BibidhaFragment instance, OpinionActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
