package com.galrito.utils;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Holds the Application: set by BaseApplication, else looked up through ActivityThread.
 */
public class AppUtils {
    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        // Set by BaseApplication.onCreate.
        if (sApp != null) {
            return sApp;
        }
        try {
            // The fallback is the hidden ActivityThread.currentApplication(); its result is
            // returned as is, null included.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any reflection failure becomes an IllegalStateException.
            throw new IllegalStateException("AppUtils: no Application", e);
        }
    }
}
