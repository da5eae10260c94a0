/*
 * Gives the job queue's GCM-based scheduler the app-wide JobManager, so jobs it wakes run in the
 * same manager.
 */
package com.fenverio.service;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.fenverio.MyApp;

public class MyGcmJobService extends GcmJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return MyApp.getInstance().getJobManager();
    }
}
