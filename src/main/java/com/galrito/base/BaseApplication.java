package com.galrito.base;

import android.app.Application;

import com.galrito.utils.AppUtils;

/**
 * Base application: holds the push device token and hands itself to AppUtils.
 */
public class BaseApplication extends Application {
    /** Push service device token, sent with login; empty until the push service registers. */
    public static String DeviceToken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so AppUtils.getApp() returns this without the reflective lookup.
        AppUtils.init(this);
    }
}
