package com.fenverio.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers injection from inside ComponentActivity.onCreate, so injected fields are ready when
 * super.onCreate returns.
 */
class Hilt_StartingActivity$1 implements OnContextAvailableListener {
    public final Hilt_StartingActivity activity;

    public Hilt_StartingActivity$1(Hilt_StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
