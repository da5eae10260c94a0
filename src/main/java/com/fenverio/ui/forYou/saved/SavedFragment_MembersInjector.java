/*
 * Fills SavedFragment's presenter field with a ForYouFragmentPresenter, which is the same type the
 * feed and history fragments receive.
 */
package com.fenverio.ui.forYou.saved;

import com.fenverio.ui.forYou.ForYouFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedFragment_MembersInjector implements MembersInjector<SavedFragment> {
  private final Provider<ForYouFragmentPresenter> presenterProvider;

  public SavedFragment_MembersInjector(Provider<ForYouFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SavedFragment> create(
      Provider<ForYouFragmentPresenter> presenterProvider) {
    return new SavedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SavedFragment instance) {
    // Pulls from the provider on every injectMembers call. Sharing across fragments therefore
    // rests entirely on that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SavedFragment instance, ForYouFragmentPresenter presenter) {
    // Writes the field directly, so SavedFragment must keep it non-private.
    instance.presenter = presenter;
  }
}
