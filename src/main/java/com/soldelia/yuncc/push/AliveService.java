package com.soldelia.yuncc.push;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.soldelia.yuncc.StartActivity;
import com.soldelia.yuncc.service.LocationService;
import com.soldelia.yuncc.util.SystemUtils;
import com.galrito.utils.LogUtils;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.xdandroid.hellodaemon.AbsWorkService;

import io.reactivex.disposables.Disposable;

/**
 * @description ：守护进程
 */

public class AliveService extends AbsWorkService {

    /**
     * Set to true only by stopService() in this class; shouldStopService() below does not read it.
     */
    public static boolean sShouldStopService;
    public static Disposable sDisposable;

    /**
     * Order: raise the flag, dispose the stored subscription, then cancel the scheduled job or
     * alarm. sDisposable is null if no subscription was ever stored.
     */
    public static void stopService() {
        //我们现在不再需要服务运行了, 将标志位置为 true
        sShouldStopService = true;
        //取消对任务的订阅
        if (null != sDisposable) sDisposable.dispose();
        //取消 Job / Alarm / Subscription
        cancelJobAlarmSub();
    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return false;
    }

    /**
     * 任务是否正在运行?
     *
     * @return 任务正在运行, true; 任务当前不在运行, false; 无法判断, 什么也不做, null
     */
    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return true;
    }

    /**
     * Runs on each keep-alive start. It restarts LocationService when its static instance is gone.
     * If the app process is reported dead, it relaunches StartActivity and re-enables Umeng push.
     */
    @Override
    public void startWork(Intent intent, int flags, int startId) {
        if (!LocationService.isServiceRunning()) {
            Intent location = new Intent(this, LocationService.class);
            startService(location);
        }

        boolean appAlive = SystemUtils.isAppAlive(getApplicationContext(), getPackageName());
        if (appAlive) {
            LogUtils.e("huozhe");
        } else {
            LogUtils.e("死了");
            Intent intent1 = new Intent(getApplicationContext(), StartActivity.class);
            // NEW_TASK is required to start an activity from a Service context.
            // EXCLUDE_FROM_RECENTS keeps this relaunch out of the recent-apps list.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent1);
            PushAgent.getInstance(getApplicationContext()).enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("注册umeng");
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {

    }

    @Override
    public void onServiceKilled(Intent intent) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        return null;
    }

}
