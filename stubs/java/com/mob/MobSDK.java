// Stand-in for MobSDK (share service not available here): keeps the application context.
package com.mob;

import android.annotation.SuppressLint;
import android.content.Context;

public class MobSDK {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
