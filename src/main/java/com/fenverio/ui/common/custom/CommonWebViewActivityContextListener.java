package com.fenverio.ui.common.custom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the Hilt injection of the activity once a context is available.
class CommonWebViewActivityContextListener implements OnContextAvailableListener {
	public final Hilt_CommonWebViewActivity activity;

	public CommonWebViewActivityContextListener(Hilt_CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// inject() ignores repeat calls, so firing again for a new context injects only once.
		this.activity.inject();
	}
}
