/*
 * Request callback that handles errors but shows no loading UI: onStart and onCompleted do
 * nothing, and onError handles the -1 logout code and toasts the message.
 */
package com.soldelia.yuncc.net;

import android.text.TextUtils;

import com.soldelia.yuncc.util.Utils;
import com.galrito.base.Iview;
import com.galrito.utils.AppUtils;
import com.galrito.utils.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 只带逻辑处理的回调，不带ui处理
 */
public abstract class BaseHttpCallBack<T> extends CallBack<T> {

    /**
     * May be null: there is then no lifecycle to bind, and a -1 logout opens the login screen from
     * the application.
     */
    private Iview iview;

    public BaseHttpCallBack(Iview iview) {
        this.iview = iview;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(ApiException e) {
        // Stored user data is cleared before checkLogin runs.
        if (e.getCode() == -1) {
            Utils.clearUserData();
            Utils.checkLogin(iview != null ? iview.getIviewContext() : AppUtils.getApp());
        }
        // This runs for every code, -1 included, so a logout also shows its message when there is
        // one.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showShort(e.getMessage());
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
