package com.soldelia.yuncc.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MusicUtils {

    /**
     * volatile is required for the double-checked locking in getInstance().
     */
    private static volatile MusicUtils singletonMode;
    private MusicService.MusicBinder binder;

    /**
     * 初始化并绑定音乐服务
     *
     * @param context
     */
    public void init(Context context) {
        bindMusicService(context);
    }

    /**
     * 创建
     *
     * @return
     */
    public static MusicUtils getInstance() {
        if (singletonMode == null) {
            synchronized (MusicUtils.class) {
                if (singletonMode == null) {
                    singletonMode = new MusicUtils();
                }
            }
        }
        return singletonMode;
    }

    /**
     * Does nothing until onServiceConnected has stored the binder. Binding is asynchronous, so
     * calls made right after init() are dropped.
     */
    public synchronized void playSound(int path) {
        if (binder != null) {
            binder.play(path);
        }
    }


    /**
     * 动态绑定service
     *
     * @param ctx
     */
    public void bindMusicService(Context ctx) {
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast works only because MusicService runs in this process and returns its
                // local Binder.
                binder = (MusicService.MusicBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent = new Intent(ctx, MusicService.class);
        // BIND_AUTO_CREATE creates MusicService if it is not running. The binding is tied to ctx's
        // lifetime.
        ctx.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
}
