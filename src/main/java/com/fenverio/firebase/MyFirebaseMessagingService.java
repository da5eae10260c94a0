/*
 * Receives Firebase token changes and data messages and turns them into app events, a logout or a
 * system notification. A new token gets the same handling as the instance-ID service: the
 * registration flag is reset and GCMRegistrationService is queued. Each data message is routed by
 * its "action" value. A layout update posts HomePageLayoutUpdateEvent on the default EventBus, and
 * a password change ends the session through LogoutService. Any other action is checked against
 * the user's saved NotificationSettings JSON before notifyUser wraps the payload in a
 * KNotification and sendNotification posts it. Main and breaking news also pass a per-type switch
 * and a daily time window.
 */
package com.fenverio.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.fenverio.Constants;
import com.fenverio.MyLog;
import com.fenverio.PrefUtility;
import com.fenverio.R;
import com.fenverio.apiservice.LogoutService;
import com.fenverio.model.KNotification;
import com.fenverio.model.NotificationSettings;
import com.fenverio.service.GCMRegistrationService;
import com.fenverio.user.User;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        if(token != null) {
            User.getUser().registeredForGcm(false);
            GCMRegistrationService.enqueWork(MyFirebaseMessagingService.this,new Intent(), Constants.JOB_ID_FIREBASE_INSTANCE);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived() called with: remoteMessage = [" + remoteMessage + "]");
        // Any exception, including Gson failing on malformed settings JSON, is only printed, and
        // the message is dropped without a notification.
        try {
            // A missing key gives null, so every comparison of action below checks for null first.
            String action = remoteMessage.getData().get("action");
            if(action != null && action.equals("home_page_layout_update")) {
                EventBus.getDefault().post(new HomePageLayoutUpdateEvent());
                return;
            }
            if(action != null && action.equals("password_changed")) {
                LogoutService.logoutSession();
                return;
            }
            // Any of these may be null and is passed to KNotification as it is.
            String sound = remoteMessage.getData().get("sound");
            String title = remoteMessage.getData().get("title");
            String url = remoteMessage.getData().get("action_url");
            String vibrate = remoteMessage.getData().get("vibrate");
            String message = remoteMessage.getData().get("message");
            String newsDate = remoteMessage.getData().get("news_date");

            String json =  PrefUtility.getInstance().getUserSetting();
            // Null stays in place when no settings are saved, and null means no filtering: the
            // check below passes and showNotificationForMainOrBreakingNews returns true.
            NotificationSettings notificationSettings = null;

            if(json != null) {
                notificationSettings = new Gson().fromJson(json, NotificationSettings.class);
            }

            if(notificationSettings==null || notificationSettings.isAllNotification()) {
                if((action != null && action.equals("breaking_news")) || (action != null && action.equals("main_news"))) {
                    if(showNotificationForMainOrBreakingNews(action,notificationSettings)) {
                        MyLog.d(TAG, "Notify peeps");
                        notifyUser(action,sound, title, url, vibrate, message, newsDate);
                    } else {
                        MyLog.d(TAG, "Dont peeps");
                    }
                } else {
                    // Actions other than main and breaking news, including a null action, are
                    // shown whenever the master switch allows.
                    notifyUser(action,sound, title, url, vibrate, message, newsDate);
                    MyLog.d(TAG, "Notify peeps");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyUser(String action,String sound, String title, String url, String vibrate, String message, String newsDate) {
        final KNotification notificationItem = new KNotification(action,sound, title, url, vibrate, message, newsDate);
        sendNotification(notificationItem);
    }

    /**
     * Nothing is posted unless the KNotification yields a PendingIntent; getPendingIntent is
     * called once to test and again to use.
     */
    private void sendNotification(KNotification notification) {
        if (notification != null && notification.getPendingIntent(this) != null) {
            PendingIntent pendingIntent = notification.getPendingIntent(this);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(notification.getTitle())
                    .setContentText(notification.getMessage())
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                    .setContentIntent(pendingIntent);
            // Lollipop and later get the drawable icon tinted with the accent colour; older
            // versions get the mipmap icon untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
            } else {
                notificationBuilder.setSmallIcon(R.mipmap.ic_notification);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // The action string is the channel id, so each action type gets its own channel,
                // all named "Default channel" with high importance; creating the channel again on
                // every message is accepted for an id that already exists.
                String channelId = notification.getAction();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Create the NotificationChannel
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel channel = new NotificationChannel(channelId, "Default channel", importance);
                    notificationManager.createNotificationChannel(channel);
                    notificationBuilder.setChannelId(channelId);
                }
                // The id is the current time in milliseconds cut to an int, so notifications
                // normally get distinct ids and do not replace one another.
                notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
            }
        }
    }

    /**
     * With settings present, a message passes only if its own type switch is on and the time
     * window allows it; for example, main_news with isMainNews false returns false even when
     * breaking news is enabled.
     */
    private boolean showNotificationForMainOrBreakingNews(String action, NotificationSettings notificationSettings) {
        if(notificationSettings != null) {

            if(action.equals("main_news") && notificationSettings.isMainNews()) {
                return isValidTime(notificationSettings);
            }

            if(action.equals("breaking_news") && notificationSettings.isBreakingNews()) {
                return isValidTime(notificationSettings);
            }

            return false;
        }
        return true;
    }

    private boolean isValidTime(NotificationSettings notificationSettings) {
        if(notificationSettings.isAllTime()) {
            return true;
        }

        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY); // Get hour in 24 hour format
        int minute = now.get(Calendar.MINUTE);

        // Times are compared as minutes of the day; a window whose end is before its start
        // runs past midnight.
        int current = hour * 60 + minute;
        int from = notificationSettings.getFromHour() * 60 + notificationSettings.getFromMinute();
        int to = notificationSettings.getToHour() * 60 + notificationSettings.getToMinute();

        // Both ends are inclusive. When from equals to, only that one minute passes. Example: from
        // 22:00 (1320) to 06:30 (390) takes the second branch, so 23:15 (1395) passes and 07:00
        // (420) fails.
        if(from <= to) {
            return current >= from && current <= to;
        }
        return current >= from || current <= to;
    }

    /**
     * Carries no data; subscribers react to its type alone.
     */
    public static class HomePageLayoutUpdateEvent {
    }


}
