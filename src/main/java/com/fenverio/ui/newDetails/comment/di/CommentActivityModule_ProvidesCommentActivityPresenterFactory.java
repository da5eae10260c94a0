/*
 * Hands Dagger a CommentActivityPresenter that the module makes from the AppData its provider
 * supplies. get() and the static providesCommentActivityPresenter share one path, so the non-null
 * rule is kept in a single place.
 */
package com.fenverio.ui.newDetails.comment.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.newDetails.comment.CommentActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CommentActivityModule_ProvidesCommentActivityPresenterFactory implements Factory<CommentActivityPresenter> {
	private final CommentActivityModule module;
	private final Provider<AppData> appDataProvider;

	public CommentActivityModule_ProvidesCommentActivityPresenterFactory(CommentActivityModule module, Provider<AppData> appDataProvider) {
		this.module = module;
		this.appDataProvider = appDataProvider;
	}

	@Override
	public CommentActivityPresenter get() {
		// The provider is consulted here, once per call; the static method below then invokes the
		// module and rejects a null result with an exception.
		return providesCommentActivityPresenter(module, appDataProvider.get());
	}

	public static CommentActivityModule_ProvidesCommentActivityPresenterFactory create(CommentActivityModule module, Provider<AppData> appDataProvider) {
		return new CommentActivityModule_ProvidesCommentActivityPresenterFactory(module, appDataProvider);
	}

	public static CommentActivityPresenter providesCommentActivityPresenter(CommentActivityModule instance, AppData appData) {
		return Preconditions.checkNotNullFromProvides(instance.providesCommentActivityPresenter(appData));
	}
}
