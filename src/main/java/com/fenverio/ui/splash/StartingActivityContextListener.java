/*
 * Runs inject on the held activity as soon as its context becomes available; because of the flag,
 * later callbacks do nothing.
 */
package com.fenverio.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class StartingActivityContextListener implements OnContextAvailableListener {
    public final Hilt_StartingActivity activity;

    public StartingActivityContextListener(Hilt_StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
