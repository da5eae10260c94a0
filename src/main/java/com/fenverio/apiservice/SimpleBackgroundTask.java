package com.fenverio.apiservice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs onRun on a background thread, then hands its result to onSuccess on the main thread,
 * unless the activity that started it has gone (finished or destroyed) by then.
 */
public abstract class SimpleBackgroundTask<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WeakReference<Activity> activity;

    public SimpleBackgroundTask(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    protected abstract T onRun();

    protected void onSuccess(T result) {
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final T result = onRun();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity a = activity.get();
                        if (a != null && !a.isFinishing() && !a.isDestroyed()) onSuccess(result);
                    }
                });
            }
        });
    }
}
