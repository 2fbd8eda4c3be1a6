/*
 * Binds and unbinds a typed push alias for this app's device through the Umeng PushAgent, logging
 * each outcome instead of returning it.
 */
package com.galrito.utils;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class PushUtil {

    public static void addAlias(String alias, String aliasType) {
        PushAgent.getInstance(AppUtils.getApp()).addAlias(alias, aliasType, new UTrack.ICallBack() {

            // The result arrives only here, so callers never learn whether the call succeeded; b
            // and s are just logged.
            @Override
            public void onMessage(boolean b, String s) {
                LogUtils.i("addAlias:" + b + "   msg:" + s);
            }
        });

    }

    public static void deleteAlias(String alias, String aliasType) {
        PushAgent.getInstance(AppUtils.getApp()).deleteAlias(alias, aliasType, new UTrack.ICallBack() {

            // As in addAlias, any failure is only logged.
            @Override
            public void onMessage(boolean b, String s) {
                LogUtils.i("deleteAlias:" + b + "   msg:" + s);
            }
        });
    }
}
