package com.fenverio.ui.common.custom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the Hilt injection of the activity once a context is available.
class FullVideoViewActivityContextListener implements OnContextAvailableListener {
	public final Hilt_FullVideoViewActivity activity;

	public FullVideoViewActivityContextListener(Hilt_FullVideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// inject() ignores repeat calls, so firing again for a new context injects only once.
		this.activity.inject();
	}
}
