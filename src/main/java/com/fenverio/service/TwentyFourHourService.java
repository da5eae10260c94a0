/*
 * Runs periodic housekeeping as a foreground IntentService. onCreate first posts an ongoing
 * notification on a dedicated channel, and onHandleIntent then runs its steps in order on the
 * worker thread. It queues a token-refresh job, deletes old stored news, and saves the current
 * time in preferences as the last run time.
 */
package com.fenverio.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.fenverio.MyApp;
import com.fenverio.PrefUtility;
import com.fenverio.R;
import com.fenverio.databasemodel.NewsDetailModel;
import com.fenverio.job.RefreshTokenJob;

public class TwentyFourHourService extends IntentService {
    public TwentyFourHourService() {
        super("TwentyFourHourService");
    }

    private static final String TAG = TwentyFourHourService.class.getName();

    /**
     * The intent's contents are ignored. The refresh job is only queued and not awaited, so the
     * saved time marks when this cleanup ran, not when the token was refreshed.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // refresh token
        MyApp.getInstance().getJobManager().addJobInBackground(new RefreshTokenJob());

        // delete old news
        NewsDetailModel.getInstance().deleteOldNews();

        // save last run time
        PrefUtility.getInstance().saveLastTwentyFourServiceRunTime(System.currentTimeMillis());
        stopSelf();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "";
        /**************** Notification code for targeted Api26 ***************/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is created only on API 26 and up; below that the empty id is ignored.
            channelId = createNotificationChannel(notificationManager);
        }


        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();

        // Id 2 keeps this notification separate from the one SaveNewsReadingHabitService posts
        // with id 1.
        startForeground(2, notification);

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "TwentyFourHourService";
        String channelName = "Foreground_Service";
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        // The channel is set to IMPORTANCE_NONE before registration, replacing the high importance
        // it was built with.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }
}
