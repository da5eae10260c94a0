/*
 * Gives the job queue's framework JobScheduler service the app-wide JobManager, so scheduled jobs
 * run in the same manager.
 */
package com.fenverio.service;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.fenverio.MyApp;

public class MyJobService extends FrameworkJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return MyApp.getInstance().getJobManager();
    }
}
