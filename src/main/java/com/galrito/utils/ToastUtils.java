package com.galrito.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread (shown on the main thread).
 */
public class ToastUtils {

    public static void showShort(final CharSequence text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppUtils.getApp(), text, Toast.LENGTH_SHORT).show();
            }
        };
        // A toast must be shown on a Looper thread. Off the main thread it is posted there, so it
        // appears after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
