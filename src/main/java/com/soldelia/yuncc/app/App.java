package com.soldelia.yuncc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galrito.base.BaseApplication;
import com.galrito.imageloader.ImageLoader;
import com.galrito.imageloader.ImageLoaderOptions;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.OrderPushBean;
import com.soldelia.yuncc.net.CustomSignInterceptor;
import com.soldelia.yuncc.ui.activity.OrderBgActivity;
import com.soldelia.yuncc.ui.view.MyHeader;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: sets up the HTTP client, image loader, refresh header, MobSDK and the order
 * push (device token, and each push posted as an OrderPushBean, waking the screen when in background).
 */
public class App extends BaseApplication {

    /**
     * Started (visible) activities; 0 means the app is in the background.
     */
    private volatile int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // EasyHttp must be initialised before its instance is configured below.
        EasyHttp.init(this);
        // Every request uses this base URL and passes through CustomSignInterceptor.
        EasyHttp.getInstance().setBaseUrl(getString(R.string.base_url)).addInterceptor(new CustomSignInterceptor());
        ImageLoader.getInstance().init(new ImageLoaderOptions.Builder().build());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MyHeader(context);
            }
        });
        MobSDK.init(this);
        // Counting start and stop, not resume and pause, keeps the count above 0 while moving
        // between own activities. The next activity starts before the previous one stops.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Changed only in these main-thread callbacks. The field is volatile so a push
                // handler on another thread sees the latest count.
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        initPush();
    }

    private void initPush() {
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Set only on success. A failed registration leaves DeviceToken unchanged.
                DeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void handleMessage(Context context, UMessage msg) {
                // The body is JSON, e.g. {"push_type":"1"}; HomeFragment refreshes and plays a sound.
                EventBus.getDefault().post(new Gson().fromJson(msg.custom, OrderPushBean.class));
                // The event is posted in every case. OrderBgActivity opens only when no activity
                // is started, with NEW_TASK because the context need not be an activity.
                if (startedActivities == 0) {
                    Intent intent = new Intent(context, OrderBgActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }
}
