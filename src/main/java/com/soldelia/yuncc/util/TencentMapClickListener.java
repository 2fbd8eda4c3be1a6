/*
 * Click handler for a dialog button that closes the dialog and then either calls
 * MapUtil.openTencentMap with the stored start and end points or, if isTencentMapInstalled returns
 * false, shows a toast.
 */
package com.soldelia.yuncc.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galrito.utils.ToastUtils;

final class TencentMapClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;
    final double slat;
    final double slon;
    final String sName;
    final double endLat;
    final Double endLon;
    final String endName;

    /**
     * All eight values are fixed when the listener is built, so a dialog reused for another
     * destination needs a new listener.
     */
    TencentMapClickListener(final Dialog dialog, final Context context
            , double slat, double slon, String sName, double endLat
            , Double endLon, String endName) {
        this.dialog = dialog;
        this.context = context;
        this.slat = slat;
        this.slon = slon;
        this.sName = sName;
        this.endLat = endLat;
        this.endLon = endLon;
        this.endName = endName;
    }

    public void onClick(View view) {
        // Dismissing first keeps the dialog from staying on screen behind the launched app or the
        // toast.
        this.dialog.dismiss();
        if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(this.context, this.slat, this.slon,this.sName,  this.endLat, this.endLon, this.endName);
        } else {
            ToastUtils.showShort("尚未安装腾讯地图");
        }
    }
}
