package com.fenverio.ui.epaper;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the Hilt injection of the activity once a context is available.
class EPaperNewsDetailActivityContextListener implements OnContextAvailableListener {
	public final Hilt_EPaperNewsDetailActivity activity;

	public EPaperNewsDetailActivityContextListener(Hilt_EPaperNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// inject() ignores repeat calls, so firing again for a new context injects only once.
		this.activity.inject();
	}
}
