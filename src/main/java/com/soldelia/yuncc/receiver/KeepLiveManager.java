package com.soldelia.yuncc.receiver;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;

import androidx.annotation.RequiresApi;

import com.xdandroid.hellodaemon.JobSchedulerService;

import java.lang.ref.WeakReference;

/**
 * 保活管理类，管理点亮与熄灭屏幕保持CPU唤醒
 */
public class KeepLiveManager {
    public static final int MSG_KEEP_LIVE_START = 0;
    public static final int MSG_KEEP_LIVE_STOP = 1;
    public static final int MSG_RELEASE_WAKE_LOCK = 2;
    /**
     * 1 * 1000 = one second: how long the wake lock is held after each MSG_KEEP_LIVE_START.
     */
    private static final long RELEASE_WAKE_LOCK_DELY = 1 * 1000;
    private Context mContext;
    /**
     * Post-incremented per scheduleJob() call, so jobs get ids 0, 1, 2, ... Scheduling an id that
     * is already pending replaces that job.
     */
    private int mJobId = 0;
    public static final String MESSENGER_INTENT_KEY = "com.soldelia.ycc.MESSENGER_INTENT_KEY";
    private ComponentName mServiceComponent;
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this class must
     * be constructed on a Looper thread such as the main thread.
     */
    private IncomingMessageHandler mHandler = new IncomingMessageHandler(this);
    private PowerManager.WakeLock wakeLock = null;

    public KeepLiveManager(Context context) {
        mServiceComponent = new ComponentName(context, JobSchedulerService.class);
        mContext = context;
    }

    /**
     * Static and holding only a WeakReference, so delayed messages in the queue do not keep the
     * manager alive. Messages arriving after it is collected are dropped.
     */
    private static class IncomingMessageHandler extends Handler {

        private WeakReference<KeepLiveManager> mKeepLiveManager;

        public IncomingMessageHandler(KeepLiveManager keepLiveManager) {
            mKeepLiveManager = new WeakReference<KeepLiveManager>(keepLiveManager);
        }

        @Override
        public void handleMessage(Message msg) {
            KeepLiveManager keepLiveManager = mKeepLiveManager.get();
            if (keepLiveManager == null) {
                return;
            }
            super.handleMessage(msg);
            if (keepLiveManager == null) return;
            switch (msg.what) {
                case MSG_KEEP_LIVE_START:
                    // Acquire, then release one second later. MSG_KEEP_LIVE_STOP does nothing.
                    keepLiveManager.acquireWakeLock();
                    sendEmptyMessageDelayed(MSG_RELEASE_WAKE_LOCK, RELEASE_WAKE_LOCK_DELY);
                    break;
                case MSG_RELEASE_WAKE_LOCK:
                    keepLiveManager.releaseWakeLock();
                    break;
                case MSG_KEEP_LIVE_STOP:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取保持CPU唤醒的锁
     */
    private void acquireWakeLock() {
        // Creates and acquires only when no lock is held, so repeated START messages do not stack
        // locks. Each START still queues its own release.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);

            // PARTIAL_WAKE_LOCK keeps the CPU running while the screen is off.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());

            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        // Releasing an unheld reference-counted lock throws. Clearing the field lets the next
        // acquire create a fresh lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public void stopService() {
        // Stop service.
        mContext.stopService(new Intent(mContext,
                JobSchedulerService.class));
    }

    /**
     * The Messenger carries mHandler to JobSchedulerService, so that service can send the MSG_
     * constants back to this manager.
     */
    public void startSetvice() {
        Intent startServiceIntent = new Intent(mContext, JobSchedulerService.class);
        Messenger messengerIncoming = new Messenger(mHandler);
        startServiceIntent.putExtra(MESSENGER_INTENT_KEY, messengerIncoming);
        mContext.startService(startServiceIntent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void scheduleJob() {
        final JobInfo.Builder builder;
        builder = new JobInfo.Builder(mJobId++, mServiceComponent);

        // JobScheduler contraints
        builder.setRequiresCharging(false); //是否插着充电器
        builder.setRequiresDeviceIdle(false); //手机是否空闲
        // The job runs 2 to 3 seconds after scheduling, with no charging or idle condition. It is
        // not persisted across reboot.
        builder.setMinimumLatency(2 * 1000); //至少2秒后开始执行
        builder.setOverrideDeadline(3 * 1000); //不超过3秒
        builder.setPersisted(false);

        JobScheduler mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        mJobScheduler.schedule(builder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void cancelAllJobs() {
        JobScheduler tm =
                (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancels every job of this app, not only those scheduled through this manager.
        tm.cancelAll();
    }

}
