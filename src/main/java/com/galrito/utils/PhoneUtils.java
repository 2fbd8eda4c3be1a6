package com.galrito.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Phone helpers: open the dialer, a stable device id.
 */
public class PhoneUtils {

    /** Opens the dialer with the number filled in. */
    public static void dial(String phoneNumber) {
        // The number goes into the URI as given. ACTION_DIAL only fills in the dialer, so it needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Needed because the application context, not an activity, starts the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getApp().startActivity(intent);
    }

    /** The device id (ANDROID_ID; no permission needed), "" when there is none. */
    public static String getIMEI() {
        // ANDROID_ID changes on factory reset. From Android 8 it also differs per app signing key.
        String id = Settings.Secure.getString(AppUtils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
