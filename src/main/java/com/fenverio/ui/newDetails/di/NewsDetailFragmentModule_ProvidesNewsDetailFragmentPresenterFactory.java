/*
 * Produces a NewsDetailFragmentPresenter for Dagger by asking the stored module for one, given the
 * AppData read from its provider at the moment of the request. get() routes through the static
 * method, which any caller with a module and an AppData can also use directly.
 */
package com.fenverio.ui.newDetails.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.newDetails.fragment.NewsDetailFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewsDetailFragmentModule_ProvidesNewsDetailFragmentPresenterFactory implements Factory<NewsDetailFragmentPresenter> {
	private final NewsDetailFragmentModule module;
	private final Provider<AppData> appDataProvider;

	public NewsDetailFragmentModule_ProvidesNewsDetailFragmentPresenterFactory(NewsDetailFragmentModule module, Provider<AppData> appDataProvider) {
		this.module = module;
		this.appDataProvider = appDataProvider;
	}

	@Override
	public NewsDetailFragmentPresenter get() {
		return providesNewsDetailFragmentPresenter(module, appDataProvider.get());
	}

	public static NewsDetailFragmentModule_ProvidesNewsDetailFragmentPresenterFactory create(NewsDetailFragmentModule module, Provider<AppData> appDataProvider) {
		return new NewsDetailFragmentModule_ProvidesNewsDetailFragmentPresenterFactory(module, appDataProvider);
	}

	public static NewsDetailFragmentPresenter providesNewsDetailFragmentPresenter(NewsDetailFragmentModule instance, AppData appData) {
		// If the module returns null, checkNotNullFromProvides throws rather than letting a null
		// presenter reach the caller.
		return Preconditions.checkNotNullFromProvides(instance.providesNewsDetailFragmentPresenter(appData));
	}
}
