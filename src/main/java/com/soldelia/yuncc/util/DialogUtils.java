/*
 * Starts navigation to a destination in the first map app it finds, checking isGdMapInstalled,
 * then isBaiduMapInstalled, then isTencentMapInstalled. No dialog is shown.
 */
package com.soldelia.yuncc.util;

import android.content.Context;

import com.galrito.utils.ToastUtils;

public class DialogUtils {
    public static void showBottomDialog(Context context, double endLat, Double endLon, String sName,String endName) {
        // The start coordinates are passed as 0, 0, with only sName describing the start.
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(context, 0, 0, sName, endLat, endLon, endName);
        } else if (MapUtil.isBaiduMapInstalled()) {
            MapUtil.openBaiDuNavi(context, 0, 0, sName,endLat, endLon, endName);
        } else if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(context, 0, 0, sName,endLat, endLon, endName);
        } else {
            ToastUtils.showShort("您尚未安装任何地图应用");
        }
    }

}
