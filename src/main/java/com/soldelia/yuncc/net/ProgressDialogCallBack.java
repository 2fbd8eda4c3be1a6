package com.soldelia.yuncc.net;

import android.app.Dialog;
import android.text.TextUtils;

import com.galrito.base.Iview;
import com.galrito.utils.ToastUtils;
import com.soldelia.yuncc.util.Utils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * Callback that shows a progress dialog while the request runs and shows its error message.
 * Anonymous subclasses call their enclosing class unqualified, so keep member names distinct.
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {

    protected Iview iview;
    protected IProgressDialog progressDialog;
    private Dialog mDialog;
    /**
     * Defaults to true, so the no-argument constructor still shows the dialog once init has set
     * mDialog.
     */
    private boolean isShowProgress = true;

    /**
     * For subclasses that set iview and progressDialog themselves, then call init.
     */
    public ProgressDialogCallBack() {
    }

    public ProgressDialogCallBack(Iview iview, IProgressDialog progressDialog) {
        this(iview, progressDialog, true, false);
    }

    public ProgressDialogCallBack(Iview iview, IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.iview = iview;
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        init(isCancel);
    }

    /**
     * Does nothing without a progressDialog or a dialog from it; mDialog then stays null and show
     * and dismiss do nothing either.
     */
    void init(boolean isCancel) {
        if (progressDialog == null) return;
        mDialog = progressDialog.getDialog();
        if (mDialog == null) return;
        mDialog.setCancelable(isCancel);
    }

    private void showProgress() {
        // The isShowing check keeps a dialog that is already up from being shown a second time.
        if (isShowProgress && mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    protected void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    /**
     * Code -1 (logged out) clears the stored user and opens the login screen; a non-empty
     * message is shown as a toast.
     */
    @Override
    public void onError(ApiException e) {
        // Dismissed first, so the dialog never stays up after a failure, whatever follows.
        dismissProgress();
        // User data is cleared before checkLogin is called with iview's context; this path needs a
        // non-null iview.
        if (e.getCode() == -1) {
            Utils.clearUserData();
            Utils.checkLogin(iview.getIviewContext());
        }
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showShort(e.getMessage());
        }
    }
}
