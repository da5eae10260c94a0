package com.fenverio.ui.epaper;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Runs the Hilt injection of the activity once a context is available.
class EPaperActivityContextListener implements OnContextAvailableListener {
	public final Hilt_EPaperActivity activity;

	public EPaperActivityContextListener(Hilt_EPaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// inject() ignores repeat calls, so repeated context callbacks inject only once.
		this.activity.inject();
	}
}
