/*
 * Fills WebViewActivity.presenter: injectMembers takes a WebViewActivityPresenter from the stored
 * provider and the static injectPresenter assigns it, and it can also be called with an existing
 * presenter.
 */
package com.fenverio.ui.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewActivityPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebViewActivityPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebViewActivity instance, WebViewActivityPresenter presenter) {
    // Direct field write, so presenter must be non-private; calling again overwrites the previous
    // value.
    instance.presenter = presenter;
  }
}
