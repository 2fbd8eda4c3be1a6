/*
 * Progress-dialog callback bound to a view's lifecycle; its one-argument constructor builds its
 * own loading dialog from the view's context.
 */
package com.soldelia.yuncc.net;

import android.app.Dialog;

import com.galrito.base.Iview;
import com.galrito.library.loading.SpotsDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class HttpDialogCallBack<T> extends ProgressDialogCallBack<T> {

    /**
     * @param iProgressDialog 进度条
     * @param isShowProgress  是否显示progressDialog
     * @param isCancel  进度条是否可以手动取消
     */
    public HttpDialogCallBack(Iview iview, IProgressDialog iProgressDialog, boolean isShowProgress, boolean isCancel) {
        super(iview, iProgressDialog, isShowProgress, isCancel);
    }

    public HttpDialogCallBack(Iview iview, IProgressDialog iProgressDialog) {
        super(iview, iProgressDialog);
    }

    /**
     * This sets the inherited iview and progressDialog fields directly, then calls init(false).
     * iview must be non-null, because getDialog reads its context.
     */
    public HttpDialogCallBack(final Iview iview) {
        this.iview = iview;
        // Each call to getDialog creates a new SpotsDialog with the loading text rather than
        // reusing one.
        progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                return new SpotsDialog(iview.getIviewContext(), "正在加载...");
            }
        };
        init(false);
    }

    @Override
    public <T1> LifecycleTransformer<T1> bindLifecycle() {
        // Without a view there is no lifecycle to bind, so null is returned.
        if (iview != null) {
            return iview.bindLifecycle();
        }
        return null;
    }
}
