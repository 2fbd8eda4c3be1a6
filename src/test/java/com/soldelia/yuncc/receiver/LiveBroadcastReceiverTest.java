package com.soldelia.yuncc.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.push.AliveService;
import com.soldelia.yuncc.ui.activity.LiveActivity;
import com.xdandroid.hellodaemon.JobSchedulerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;

/** Keep-alive (AliveService, KeepLiveManager's job and wake lock, the 1-pixel LiveActivity). */
public class LiveBroadcastReceiverTest extends AppTestBase {

    @Test
    public void keepsTheAppAlive() throws Exception {
        loginAs(WORKER);
        start(MainActivity.class);
        List<String> services = new ArrayList<>();
        Intent jobStart = null;
        // Drains every started service. jobStart is the one that carries the messenger extra, or
        // null if none does.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
            if (i.hasExtra(KeepLiveManager.MESSENGER_INTENT_KEY)) jobStart = i;
        }
        assertTrue(services.contains(AliveService.class.getName()));
        assertEquals(JobSchedulerService.class.getName(), jobStart.getComponent().getClassName());
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(JobSchedulerService.class.getName(), jobs.get(0).getService().getClassName());
        // The job waits at least 2000 ms before it may run.
        assertEquals(2000, jobs.get(0).getMinLatencyMillis());

        // the job runs: a wake lock for a second, and AliveService again
        JobSchedulerService job = Robolectric.buildService(JobSchedulerService.class, jobStart).create().startCommand(0, 1).get();
        // Called with null job parameters.
        job.onStartJob(null);
        idle();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // After one second on the main looper the wake lock must be released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(lock.isHeld());
        assertEquals(AliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // screen off: the 1-pixel screen only while the app is in the background; screen on closes it
        screen(Intent.ACTION_SCREEN_OFF, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // Screen off while in the foreground opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        screen(Intent.ACTION_SCREEN_OFF, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        Activity live = startNext();
        assertEquals(LiveActivity.class, live.getClass());
        screen(Intent.ACTION_SCREEN_ON, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // Screen on finishes the 1-pixel screen even though it is still the current activity.
        assertTrue(live.isFinishing());
    }

    private void screen(String action, int importance) {
        // A single process entry for this package. Its importance is what the screen-off check
        // reads.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        app.sendBroadcast(new Intent(action));
        // Delivers the broadcast before the caller checks.
        idle();
    }
}
