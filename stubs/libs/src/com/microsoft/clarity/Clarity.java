// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), a session analytics service that
// Maven Central does not serve. It records nothing and sends nothing: it writes the app's events
// and tags to the log, so that the calls the app makes run.
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public final class Clarity {
    private static final String TAG = "Clarity";
    private static ClarityConfig config;

    private Clarity() {
    }

    public static void initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        Log.d(TAG, "initialize " + clarityConfig.getProjectId());
    }

    public static void sendCustomEvent(String value) {
        Log.d(TAG, "event " + value + (config == null ? " (not initialized)" : ""));
    }

    public static void setCustomTag(String key, String value) {
        Log.d(TAG, "tag " + key + "=" + value + (config == null ? " (not initialized)" : ""));
    }
}
