package com.fenverio.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fenverio.ui.splash.StartingActivity;

/**
 * A push message as the tray shows it. Its tap starts the app as the current generation's tray
 * notifications do: StartingActivity with the message's title, action and target, which routes it
 * (a story's detail for main and breaking news).
 */
public class KNotification {

    private final String action;
    private final String sound;
    private final String title;
    private final String url;
    private final String vibrate;
    private final String message;
    private final String newsDate;

    public KNotification(String action, String sound, String title, String url, String vibrate, String message, String newsDate) {
        this.action = action;
        this.sound = sound;
        this.title = title;
        this.url = url;
        this.vibrate = vibrate;
        this.message = message;
        this.newsDate = newsDate;
    }

    public PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, StartingActivity.class)
                .putExtra("Title", title)
                .putExtra("action", action)
                .putExtra("action_url", url)
                .putExtra("news_date", newsDate)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public String getAction() {
        return action;
    }

    public String getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVibrate() {
        return vibrate;
    }

    public String getMessage() {
        return message;
    }

    public String getNewsDate() {
        return newsDate;
    }
}
