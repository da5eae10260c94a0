/*
 * Holds only a static route from a WebViewActivityModule and an AppData to the presenter, with no
 * provider or instance state.
 */
package com.fenverio.ui.webview.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.webview.WebViewActivityPresenter;

import dagger.internal.Preconditions;

/**
 * Supplies WebViewActivityPresenter from the module's providing method.
 */
public final class WebViewActivityModule_ProvidesWebViewActivityPresenterFactory {
  private WebViewActivityModule_ProvidesWebViewActivityPresenterFactory() {
  }

  public static WebViewActivityPresenter providesWebViewActivityPresenter(
      WebViewActivityModule instance, AppData appData) {
    // A null from the module throws NullPointerException here instead of reaching the activity.
    return Preconditions.checkNotNullFromProvides(
        instance.providesWebViewActivityPresenter(appData));
  }
}
