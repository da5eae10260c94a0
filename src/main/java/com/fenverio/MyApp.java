package com.fenverio;

import android.app.Application;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.fenverio.model.DaoMaster;
import com.fenverio.model.DaoSession;

/**
 * The older Java generation's application. It is the base of the running app's chain
 * (Hilt_EKantipurApp extends it, EKantipurApp extends that), so the app the system starts is the
 * MyApp this code reaches. The greenDAO database and the job queue are opened once, on first use.
 */
public class MyApp extends Application {

    private static final String DATABASE_NAME = "kantipur-db";

    private static MyApp instance;

    private DaoSession daoSession;

    private JobManager jobManager;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DATABASE_NAME).getWritableDb()).newSession();
        }
        return daoSession;
    }

    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            jobManager = new JobManager(new Configuration.Builder(this).build());
        }
        return jobManager;
    }
}
