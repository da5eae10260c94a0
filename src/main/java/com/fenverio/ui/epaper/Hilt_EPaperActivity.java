/*
 * Injects EPaperActivity's members at most once per instance. EPaperActivityContextListener calls
 * inject when a context becomes available.
 */
package com.fenverio.ui.epaper;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EPaperActivity extends BaseActivity {
	public boolean injected = false;

	@Override
	public final void inject() {
		if (!this.injected) {
			// The flag is set before injecting, so a repeat call does nothing.
			this.injected = true;
			((EPaperActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast((Object)this)).generatedComponent()).injectEPaperActivity((EPaperActivity)UnsafeCasts.unsafeCast((Object)this));
		}

	}
}
