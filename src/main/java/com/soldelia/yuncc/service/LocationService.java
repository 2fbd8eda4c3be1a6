package com.soldelia.yuncc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.util.SomeDataHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends Service {
    private final static String TAG = "LocationService";
    private final static String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LocationBinder mBinder = new LocationBinder();

    /**
     * Set by locationUp() and never reset in this class.
     */
    public static boolean isUp = false;

    /**
     * Static fields holding the last successful fix. They stay readable after the service is
     * destroyed and are shared with LocationBinder and the upload timer.
     */
    public static AMapLocation mAmapLocation;
    public static String longitudestr;
    public static String latitudestr;

    Disposable disposable;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "创建");
        // isServiceRunning() depends on this field being set here and cleared in onDestroy().
        service = this;

        // Id 2001 is the same id passed to enableBackgroundLocation(), so both refer to one
        // notification.
        startForeground(2001, buildNotification());
        getPosition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        stop();
        service = null;
    }

    public class LocationBinder extends Binder {
        public AMapLocation getAmapLoaction() {
            return mAmapLocation;
        }

        public String longitudestr() {
            return longitudestr;
        }

        public String latitudestr() {
            return latitudestr;
        }
    }

    private static volatile LocationService service;

    /**
     * 判断当前服务是否正在运行
     */
    public static boolean isServiceRunning() {
        //位置检测服务
        return service != null;
    }

    /**
     * LocationService定位
     */
    public void getPosition() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        // Continuous fixes every 3000 ms rather than a single fix.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(false);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        mLocationClient.startLocation();//启动定位
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation == null) {
                Log.i(TAG, "amapLocation is null!");
                return;
            }
            //如果位置信息异常也会封装成一个amapLocation对象
            //通过得到错误码来判断位置是否正确
            if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
                return;
            }
            mAmapLocation = amapLocation;
            //获取坐标信息
            Double longitude = amapLocation.getLongitude();
            Double latitude = amapLocation.getLatitude();
            longitudestr = String.valueOf(longitude);
            latitudestr = String.valueOf(latitude);
            EventBus.getDefault().post(amapLocation);
            Log.v(TAG, "longitude:" + longitude + "," + "latitude：" + latitude);
            // On the first fix isUp is false, so locationUp() runs and sets disposable. The
            // null/disposed check then skips a second start. After stop(), the next successful fix
            // restarts uploading.
            if (!isUp) {
                locationUp();
            }
            if (disposable == null) {
                locationUp();
            } else if (disposable != null && disposable.isDisposed()) {
                locationUp();
            }
        }
    };

    void locationUp() {
        isUp = true;
        // Emits at once, then every 20 s (ticks 0, 1, 2 at 0 s, 20 s, 40 s). Each tick uploads the
        // latest coordinate strings, not those current at subscribe time.
        disposable = Observable.interval(0, 20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.d(TAG, "count: " + aLong);
                        // Runs on the main thread, because of observeOn.
                        SomeDataHelper.upLocation(latitudestr, longitudestr);
                    }
                });
    }

    /**
     * 结束轮询操作
     */
    void stop() {
        // Only disposes the timer. A later successful fix starts it again through
        // onLocationChanged.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The channel is created at most once per service instance. Its id is the package name.
     */
    boolean isCreateChannel = false;
    private NotificationManager notificationManager = null;

    private Notification buildNotification() {

        Notification.Builder builder;
        // Notification channels exist from API 26. Older versions use the channel-less builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.RED);//指示灯颜色
                notificationChannel.setShowBadge(true); //显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.logo)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        return builder.build();
    }

}
