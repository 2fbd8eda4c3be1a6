// Stand-in for HelloDaemon's JobSchedulerService (not served): when its job runs, it sends MSG_KEEP_LIVE_START
// through the Messenger KeepLiveManager started it with and starts the app's AliveService again.
package com.xdandroid.hellodaemon;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.soldelia.yuncc.push.AliveService;
import com.soldelia.yuncc.receiver.KeepLiveManager;

public class JobSchedulerService extends JobService {
    private static Messenger messenger;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) messenger = intent.getParcelableExtra(KeepLiveManager.MESSENGER_INTENT_KEY);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (messenger != null) {
            try {
                messenger.send(Message.obtain(null, KeepLiveManager.MSG_KEEP_LIVE_START));
            } catch (RemoteException ignored) {
            }
        }
        startService(new Intent(this, AliveService.class));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
