package com.galrito.utils;

import android.util.Log;

/**
 * Log shortcuts under one tag.
 */
public class LogUtils {
    private static final String TAG = "galrito";

    public static void i(Object msg) {
        // String.valueOf logs a null as "null" instead of throwing.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
