package com.soldelia.yuncc.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * System queries.
 */
public class SystemUtils {

    /**
     * True when a running process bears the given package name.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list means no match, not an error.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The name must match exactly; a process named like "pkg:remote" does not count.
            if (info.processName.equals(packageName)) return true;
        }
        return false;
    }
}
