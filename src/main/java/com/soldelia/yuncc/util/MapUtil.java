package com.soldelia.yuncc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.galrito.utils.AppUtils;

/**
 * Installed map apps (Gaode, Baidu, Tencent) and route navigation through their URI schemes.
 * Coordinates are GCJ-02; a start of 0,0 means "from where I am".
 */
public class MapUtil {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    /**
     * A NameNotFoundException means the package is not installed.
     */
    private static boolean isInstalled(String packageName) {
        try {
            AppUtils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sName, double dlat, double dlon, String dName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName();
        if (slat != 0) {
            uri += "&slat=" + slat + "&slon=" + slon + "&sname=" + enc(sName);
        }
        uri += "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + enc(dName) + "&dev=0&t=0";
        open(context, uri, PN_GAODE_MAP);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sName, double dlat, double dlon, String dName) {
        String uri = "baidumap://map/direction?";
        if (slat != 0) {
            uri += "origin=latlng:" + slat + "," + slon + "|name:" + enc(sName) + "&";
        }
        // coord_type=gcj02 tells Baidu the coordinates are GCJ-02, not its own system.
        uri += "destination=latlng:" + dlat + "," + dlon + "|name:" + enc(dName)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        open(context, uri, PN_BAIDU_MAP);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sName, double dlat, double dlon, String dName) {
        String uri = "qqmap://map/routeplan?type=drive";
        if (slat != 0) {
            uri += "&from=" + enc(sName) + "&fromcoord=" + slat + "," + slon;
        } else {
            // With no start given, Tencent is told to route from the device's current location.
            uri += "&fromcoord=CurrentLocation";
        }
        uri += "&to=" + enc(dName) + "&tocoord=" + dlat + "," + dlon + "&referer=" + context.getPackageName();
        open(context, uri, PN_TENCENT_MAP);
    }

    private static String enc(String s) {
        // A null name becomes an empty parameter rather than the text "null".
        return s == null ? "" : Uri.encode(s);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Tied to that one package, so no other app or chooser takes the intent.
        intent.setPackage(packageName);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
