package com.soldelia.yuncc.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.ui.activity.LiveActivity;

import java.util.List;

/**
 * 定义广播接收类监听：锁屏与解锁（屏幕熄灭与点亮）
 */
public class LiveBroadcastReceiver extends BroadcastReceiver {

    private MainActivity mHomeActivity;
    private KeepLiveManager mKeepLiveManager;

    public final static String TAG = "LiveActivity";

    /**
     * Screen on/off broadcasts reach only receivers registered at runtime, so this receiver is
     * created from MainActivity.
     */
    public LiveBroadcastReceiver(MainActivity activity) {
        mHomeActivity = activity;
        mKeepLiveManager = mHomeActivity.getKeepLiveManger();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (intent.getAction()) {
            //屏幕关闭
            case Intent.ACTION_SCREEN_OFF:
                // LiveActivity is launched only while the app is not in the foreground. NEW_TASK
                // is needed because the context may not be an activity.
                if (!isOnForground(context)) {
                    Intent launchIntent = new Intent(context, LiveActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
                break;
            case Intent.ACTION_SCREEN_ON:
                // On screen-on, a custom broadcast goes to any receiver registered for this
                // action.
                context.sendBroadcast(new Intent("finish_custom_my"));
                break;
        }
    }

    /**
     * True only when the process named exactly as the package is at IMPORTANCE_FOREGROUND. Other
     * processes of the app do not count, and a null list counts as background.
     */
    private boolean isOnForground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        }
        return false;
    }
}
