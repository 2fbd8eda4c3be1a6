/*
 * Request callback that drives an Iview's load states: onStart shows loading, onCompleted reports
 * success, and onError passes an ErrorMsgBean to onReLoadErrorShow. Code -1 also clears user data,
 * runs the login check and finishes the screen.
 */
package com.soldelia.yuncc.net;

import android.app.Activity;

import com.soldelia.yuncc.util.Utils;
import com.galrito.base.ErrorMsgBean;
import com.galrito.base.Iview;
import com.galrito.utils.NetworkUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

public abstract class HttpViewCallBack<T> extends CallBack<T> {

    protected Iview iview;

    public HttpViewCallBack(Iview iview) {
        this.iview = iview;
    }

    @Override
    public void onStart() {
        // Unlike the other methods, this call has no null check, so iview must be set before the
        // request starts.
        iview.onLoadByView();
    }

    @Override
    public void onCompleted() {
        if (iview != null) {
            iview.onSuccess();
        }

    }


    @Override
    public void onError(ApiException e) {
        // The -1 branch does not return, so the generic error display below still runs after the
        // screen is finished.
        if (e.getCode() == -1) {
            if (iview != null) {
                Utils.clearUserData();
                if (iview != null) {
                    // The view's context must be an Activity, because it is cast and finished
                    // right after this call.
                    Utils.checkLogin(iview.getIviewContext());
                    ((Activity) iview.getIviewContext()).finish();
                }
            }
        }
        // Code 1009 shows a fixed no-network message only when isWifiAvailable() is false;
        // otherwise it falls through to the server's own message.
        if (e.getCode() == 1009 ) {
            if ( !NetworkUtils.isWifiAvailable()) {
                if (iview != null) {
                    iview.onReLoadErrorShow(new ErrorMsgBean("无法连接到网络，请检查网络设置", e.getCode()));
                }
                return;
            }
        }
        if (iview != null) {
            iview.onReLoadErrorShow(new ErrorMsgBean(e.getMessage(), e.getCode()));
        }
    }

    @Override
    public <T1> LifecycleTransformer<T1> bindLifecycle() {
        if (iview != null) {
            return iview.bindLifecycle();
        }
        return null;
    }
}
