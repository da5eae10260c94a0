/*
 * Injects a TagActivity: injectMembers draws one TagActivityPresenter from the provider and the
 * static injectPresenter stores it in the activity's presenter field.
 */
package com.fenverio.ui.tag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagActivity_MembersInjector implements MembersInjector<TagActivity> {
  private final Provider<TagActivityPresenter> presenterProvider;

  public TagActivity_MembersInjector(Provider<TagActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagActivity> create(Provider<TagActivityPresenter> presenterProvider) {
    return new TagActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TagActivity instance, TagActivityPresenter presenter) {
    // Direct assignment, so the field cannot be private; repeated injection overwrites it.
    instance.presenter = presenter;
  }
}
