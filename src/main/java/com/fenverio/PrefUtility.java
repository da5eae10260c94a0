/*
 * Lazily created singleton that reads and writes assorted app values in one private
 * SharedPreferences file: timestamps, a saved date string, a native-ad flag, cached widget JSON
 * and a notification setting string. Each getter returns a fixed default when its key was never
 * written: -1 for times, false for the ad flag and null for strings. Most writes use apply, which
 * returns before the disk write finishes. setWidgetResponse and clear use commit, which writes
 * synchronously.
 */
package com.fenverio;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtility {
    private static final String MISC_PREF = "miscPref";
    private static final String WIDGET_RESPONSE = "widgetResponse";
    private static final String LAST_VIEWED_TIME = "lastViewedTime";
    private static final String DISPLAY_NATIVE_ADS = "displayNativeAds";
    private static final String NEPALI_FULL_DATE = "date";
    private static final String LAST_HOME_REQUEST_MADE_TIME = "lastHomeRequestMadeTime";
    private static final String LAST_HOME_REQUEST_NOTIFICATION_SHOWN_TIME = "lastNotificationShownTimeForHomeService";
    private static PrefUtility prefUtility;
    private static final String RECOMMENDATION_NEWS_USER_LAST_LOGGED = "recommendationNewsLastLoggedin";
    private static final String LAST_TWENTY_FOUR_HOUR_SERVICE_RUN_TIME = "last_twenty_four_hour_service_run_time";
    private static final java.lang.String NOTIFICATION_SETTING = "notificationSetting";
    private Context context;

    private PrefUtility(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot each build an
     * instance.
     */
    public static synchronized PrefUtility getInstance() {
        if (prefUtility == null)
            prefUtility = new PrefUtility(MyApp.getInstance());
        return prefUtility;
    }

    public void saveLastUsedTime(Long timestamp) {
        getSharedPreference().edit().putLong(LAST_VIEWED_TIME, timestamp).apply();
    }

    public long getLastUsedTime() {
        // Returns -1 when no time was ever saved, so callers can tell "never" apart from a real
        // timestamp.
        return getSharedPreference().getLong(LAST_VIEWED_TIME, -1);
    }

    public void saveDate(String nepaliFullDate) {
        getSharedPreference().edit().putString(NEPALI_FULL_DATE, nepaliFullDate).apply();
    }

    public void saveDisplayNativeAds(boolean display) {
        getSharedPreference().edit().putBoolean(DISPLAY_NATIVE_ADS, display).apply();
    }

    public boolean getDisplayNativeAds() {
        return getSharedPreference().getBoolean(DISPLAY_NATIVE_ADS, false);
    }

    public void setWidgetResponse(String jsonStr) {
        // commit blocks until the value is written, unlike the apply calls elsewhere, so the JSON
        // is persisted when this returns.
        getSharedPreference().edit().putString(WIDGET_RESPONSE, jsonStr).commit();
    }

    public String getWidgetResponse() {
        return getSharedPreference().getString(WIDGET_RESPONSE, null);
    }

    public void saveLastHomeRequestTime(long timestamp) {
        getSharedPreference().edit().putLong(LAST_HOME_REQUEST_MADE_TIME, timestamp).apply();
    }

    public long getLastHomeRequestTime() {
        return getSharedPreference().getLong(LAST_HOME_REQUEST_MADE_TIME, -1);
    }

    public void saveLastNotificationShownTime(long timestamp) {
        getSharedPreference().edit().putLong(LAST_HOME_REQUEST_NOTIFICATION_SHOWN_TIME, timestamp).apply();
    }

    public long getLastNotificationShownTime() {
        return getSharedPreference().getLong(LAST_HOME_REQUEST_NOTIFICATION_SHOWN_TIME, -1);
    }

    public String getDate() {
        return getSharedPreference().getString(NEPALI_FULL_DATE, null);
    }

    /**
     * Fetches the preferences on every call instead of caching them. Every key in this class lives
     * in this one MISC_PREF file.
     */
    private SharedPreferences getSharedPreference() {
        return context.getSharedPreferences(MISC_PREF, Context.MODE_PRIVATE);
    }

    public void setLastUserReceivedRecommendationTime() {
        // Stamps the current wall-clock time in milliseconds instead of taking a value from the
        // caller.
        getSharedPreference().edit().putLong(RECOMMENDATION_NEWS_USER_LAST_LOGGED, System.currentTimeMillis()).apply();
    }

    public long getLastUserReceivedRecommendationTime() {
        return getSharedPreference().getLong(RECOMMENDATION_NEWS_USER_LAST_LOGGED, -1);
    }

    public void saveLastTwentyFourServiceRunTime(Long lastTwentyFourHourServiceRunTime) {
        getSharedPreference().edit().putLong(LAST_TWENTY_FOUR_HOUR_SERVICE_RUN_TIME, lastTwentyFourHourServiceRunTime).apply();
    }

    public Long getLastTwentyFourServiceRunTime() {
        // The primitive long is boxed into the Long return type, so this never returns null; a
        // missing value comes back as -1.
        return getSharedPreference().getLong(LAST_TWENTY_FOUR_HOUR_SERVICE_RUN_TIME, -1);
    }

    public void setUserSetting(String notificationSettingModel) {
        getSharedPreference().edit().putString(NOTIFICATION_SETTING, notificationSettingModel).apply();
    }

    public String getUserSetting() {
        return getSharedPreference().getString(NOTIFICATION_SETTING, null);
    }

    public void clear() {
        // Removes every key in this file at once, timestamps and cached widget JSON included, and
        // waits for the write.
        getSharedPreference().edit().clear().commit();
    }
}
