/*
 * Click handler for a dialog button that dismisses the dialog and then opens MapUtil.openGaoDeNavi
 * with the start and end points fixed at construction. If isGdMapInstalled returns false, it shows
 * a toast instead.
 */
package com.soldelia.yuncc.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galrito.utils.ToastUtils;

final class GaodeNaviClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;
    final double slat;
    final double slon;
    final String sName;
    final double endLat;
    final Double endLon;
    final String endName;

    /**
     * The arguments are stored unchanged; endLon stays a boxed Double, matching the parameter type
     * MapUtil's open methods receive here.
     */
    GaodeNaviClickListener(final Dialog dialog, final Context context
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
        // The dismissal comes before the check, so the dialog closes whether or not the app is
        // present.
        this.dialog.dismiss();
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(this.context, this.slat, this.slon,this.sName,  this.endLat, this.endLon, this.endName);
        } else {
            ToastUtils.showShort("尚未安装高德地图");
        }
    }
}
