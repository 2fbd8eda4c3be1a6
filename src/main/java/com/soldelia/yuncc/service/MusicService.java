package com.soldelia.yuncc.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

public class MusicService extends Service {

    private MusicBinder binder = new MusicBinder();
    private MediaPlayer mediaPlayer;
    private Ringtone mRingtone;

    public class MusicBinder extends Binder {
        /**
         * path is a raw resource id. The previous player is stopped and released first. If create()
         * returns null, start() throws and the exception is only printed.
         */
        public void play(int path) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            try {
                mediaPlayer = MediaPlayer.create(getApplication(), path);
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This player is replaced by the first play() call.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mRingtone != null) {
            mRingtone.stop();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 播放音乐
     *
     * @param resId
     */
    public synchronized void playSound(int resId) {
        Uri mUri = Uri.parse("android.resource://" +
                getPackageName() + "/" + resId);
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
        mRingtone = RingtoneManager.getRingtone(this, mUri);
        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }
}
