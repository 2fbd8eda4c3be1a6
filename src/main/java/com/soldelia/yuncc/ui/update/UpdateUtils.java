/*
 * Asks a server whether a newer build exists and, when one is reported, opens UpdateActivity with
 * its details. checkForDialog shows progress and a toast on error, checkNoView makes the same
 * request silently, and checkFromPgyer queries a different host and converts its reply into an
 * UpdateBean. Every successful path goes through setData, which launches the update screen only
 * when the bean's update flag is set. It uses the context of the Iview given at construction.
 */
package com.soldelia.yuncc.ui.update;

import android.content.Intent;

import com.soldelia.yuncc.bean.UpBean;
import com.soldelia.yuncc.bean.UpdateBean;
import com.soldelia.yuncc.net.BaseHttpCallBack;
import com.soldelia.yuncc.net.CustomApiResult;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.galrito.base.Iview;
import com.galrito.utils.LogUtils;
import com.galrito.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;

public class UpdateUtils {

    /**
     * Serves as host for the HTTP callbacks and as the Context used to start UpdateActivity;
     * setData dereferences it on every reported update.
     */
    private Iview iview;

    public UpdateUtils(Iview iview) {
        this.iview = iview;
    }

    public void checkForDialog() {
        // The version code and name sent are fixed strings here, not read from the installed
        // package.
        EasyHttp.post("Init/init")
            .params("versionCode","19")
            .params("versionName","6.1.9.215")
            .execute(new HttpDialogCallBack<UpdateBean>(iview) {
                @Override public void onSuccess(UpdateBean updateBean) {
                    setData(updateBean);
                }

                // Any API error, whatever its cause, is shown to the user as "no update needed"
                // before the progress dialog is closed.
                @Override public void onError(ApiException e) {
                    ToastUtils.showShort("无需更新");
                    dismissProgress();
                }
            });
    }

    /**
     * Same request as checkForDialog but through BaseHttpCallBack with errors ignored, for checks
     * made without user feedback.
     */
    public void checkNoView() {
        checkService();
    }

    private void checkService() {
        EasyHttp.post("Init/init")
                .params("versionCode","19")
                .params("versionName","6.1.9.215")
                .execute(new BaseHttpCallBack<UpdateBean>(iview) {
                    @Override public void onSuccess(UpdateBean updateBean) {
                        setData(updateBean);
                    }
                    @Override public void onError(ApiException e) {

                    }
                });
    }
    public void checkFromPgyer() {
//apiv2/app/check
        EasyHttp.post("check")
            .baseUrl("https://www.pgyer.com/apiv2/app/")
            .params("buildVersion", "6.1.9.215")
            .params("_api_key", "YOUR_PGYER_API_KEY")
            .params("appKey", "YOUR_PGYER_APP_KEY")
            .execute(new CallBackProxy<CustomApiResult<UpBean>, UpBean>(
                new BaseHttpCallBack<UpBean>(iview) {
                    @Override public void onSuccess(UpBean upBean) {
                        LogUtils.e(upBean.getDownloadURL());
                        // Only a reply flagged as a new version is mapped; the force-update flag
                        // is not set on the new UpdateBean, so setData passes whatever the bean
                        // holds by default.
                        if (upBean.isBuildHaveNewVersion() ) {
                            UpdateBean updateBean = new UpdateBean();
                            updateBean.setApkUrl(upBean.getDownloadURL());
                            updateBean.setVersionName(upBean.getBuildVersion());
                            updateBean.setIsUpdate(upBean.isBuildHaveNewVersion());
                            updateBean.setUpdateDesc(upBean.getBuildUpdateDescription());
                            setData(updateBean);
                        }
                    }

                    @Override public void onError(ApiException e) {
                    }
                }) {

            });
    }

    /**
     * Copies the URL, force flag, description and version name into an ApkUpdate and passes it to
     * UpdateActivity under the extra key "apkUpdate"; a false update flag does nothing.
     */
    public void setData(UpdateBean bodyBean) {
        if (bodyBean.isIsUpdate()) {
            ApkUpdate apk = new ApkUpdate();
            apk.setApk(bodyBean.getApkUrl());
            apk.setForceUpdate(bodyBean.isForceUpdate());
            apk.setRemark(bodyBean.getUpdateDesc());
            apk.setVersionNo(bodyBean.getVersionName());
            Intent intent = new Intent(iview.getIviewContext(), UpdateActivity.class);
            intent.putExtra("apkUpdate",apk);
            iview.getIviewContext().startActivity(intent);
        }
    }
}
