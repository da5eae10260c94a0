/*
 * Writes a CategoryFragmentPresenter from a provider into CategoryFragment's presenter field.
 * injectMembers fetches the value, and the static injectPresenter does the assignment.
 */
package com.fenverio.ui.navCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryFragmentPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryFragmentPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CategoryFragment instance, CategoryFragmentPresenter presenter) {
    // The field is assigned directly, so it must stay visible to this package; a presenter set
    // earlier is overwritten.
    instance.presenter = presenter;
  }
}
