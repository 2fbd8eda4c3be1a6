// Stand-in for AMap's location SDK (device position + AMap's servers, not available here): fixes come from
// LocationManager's GPS provider on the main looper, addresses from android.location.Geocoder; error 12
// without location permission, 13 while the GPS provider is missing or off.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(toAMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The calling service already runs in the foreground. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER, 12));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // With GPS off, only error 13 arrives until it is switched on; AMap's client would
            // still locate by network in high-accuracy mode.
            listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER, 13));
        }
        // A disabled provider starts delivering once it is switched on.
        if (!manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) return;
        if (option.onceLocation) {
            manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, gpsListener, Looper.getMainLooper());
        } else {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, gpsListener, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsListener);
    }

    private AMapLocation toAMapLocation(Location location) {
        AMapLocation fix = new AMapLocation(location);
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                fix.city = text(a.getLocality());
                fix.district = text(a.getSubLocality());
                fix.street = text(a.getThoroughfare());
                fix.streetNum = text(a.getSubThoroughfare());
            }
        } catch (IOException ignored) {
        }
        return fix;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
