/*
 * Injects an OpinionActivityPresenter into a WriterFragment. injectMembers pulls one presenter
 * from the stored Provider and passes it to the static injectPresenter, which sets the fragment's
 * field.
 */
package com.fenverio.ui.opinion.writer;

import com.fenverio.ui.opinion.OpinionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriterFragment_MembersInjector
    implements MembersInjector<WriterFragment> {
  private final Provider<OpinionActivityPresenter> presenterProvider;

  public WriterFragment_MembersInjector(Provider<OpinionActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WriterFragment> create(
      Provider<OpinionActivityPresenter> presenterProvider) {
    return new WriterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WriterFragment instance) {
    // Injecting the same fragment twice calls the provider again and overwrites the earlier
    // presenter with the new one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WriterFragment instance, OpinionActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
