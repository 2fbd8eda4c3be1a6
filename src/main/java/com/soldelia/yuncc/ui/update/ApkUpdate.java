package com.soldelia.yuncc.ui.update;

import java.io.Serializable;

/**
 * An available update handed to UpdateActivity (extra "apkUpdate"): APK URL, forced, notes, version.
 */
public class ApkUpdate implements Serializable {
    /**
     * Opened by UpdateActivity through ACTION_VIEW, so it must parse as a Uri.
     */
    private String apk;
    /**
     * When true, the "later" button is hidden and back does nothing.
     */
    private boolean forceUpdate;
    private String remark;
    private String versionNo;

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
