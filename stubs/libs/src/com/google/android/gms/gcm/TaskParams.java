// Stand-in for Google Play services' TaskParams (com.google.android.gms:play-services-gcm), which
// Maven Central does not serve: the extras of a task handed to GcmTaskService.onRunTask.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {
    private final Bundle extras;

    public TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
