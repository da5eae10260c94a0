// Stand-in for Google Play services' GcmTaskService (com.google.android.gms:play-services-gcm),
// which Maven Central does not serve: the base of the job queue's GcmJobSchedulerService. No GCM
// network manager runs tasks here, so onRunTask is called by nothing but its own subclass's code.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
