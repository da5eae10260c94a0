package com.fenverio;

import android.util.Log;

/**
 * The Java generation's debug log: one line under the caller's tag.
 */
public class MyLog {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
