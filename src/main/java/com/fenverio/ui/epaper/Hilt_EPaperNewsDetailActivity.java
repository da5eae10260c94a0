/*
 * Injects EPaperNewsDetailActivity's members at most once per instance.
 * EPaperNewsDetailActivityContextListener calls inject when a context becomes available.
 */
package com.fenverio.ui.epaper;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EPaperNewsDetailActivity extends BaseActivity {
	public boolean injected = false;

	@Override
	public final void inject() {
		if (!this.injected) {
			// The flag is set before injecting, so a repeat call, even one made during injection,
			// does nothing.
			this.injected = true;
			((EPaperNewsDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast((Object)this)).generatedComponent()).injectEPaperNewsDetailActivity((EPaperNewsDetailActivity)UnsafeCasts.unsafeCast((Object)this));
		}

	}
}
