// Stand-in for HelloDaemon's AbsWorkService (not served): a sticky service that starts its work on each start
// unless it should stop.
package com.xdandroid.hellodaemon;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galrito.utils.AppUtils;

public abstract class AbsWorkService extends Service {

    /** Cancels the jobs that KeepLiveManager scheduled for JobSchedulerService. */
    public static void cancelJobAlarmSub() {
        JobScheduler scheduler = (JobScheduler) AppUtils.getApp().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(JobSchedulerService.class.getName())) scheduler.cancel(job.getId());
        }
    }

    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract void onServiceKilled(Intent rootIntent);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(shouldStopService(intent, flags, startId))) {
            stopWork(intent, flags, startId);
            stopSelf();
        } else {
            // This stub calls startWork even when isWorkRunning is true or shouldStopService is
            // null, unlike HelloDaemon, which skips startWork then.
            startWork(intent, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }

    @Override
    public void onDestroy() {
        onServiceKilled(null);
    }
}
