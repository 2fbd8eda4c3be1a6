// Stand-in for Umeng push's PushAgent (push service not available here): answers register() with a device
// token made once per install, accepts alias and enable calls, and keeps the handler a push is given to.
package com.umeng.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    @SuppressLint("StaticFieldLeak")
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new PushAgent(context);
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            // Made locally, unlike Umeng's token, which comes from its servers.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        main.post(() -> callback.onSuccess(deviceToken));
    }

    public void enable(IUmengCallback callback) {
        main.post(callback::onSuccess);
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        main.post(() -> callback.onMessage(true, "alias added: " + alias));
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        main.post(() -> callback.onMessage(true, "alias deleted: " + alias));
    }

    /**
     * Kept only; no push ever reaches it here.
     */
    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
