package com.soldelia.yuncc.bean;

/**
 * Answer of Init/init: whether a newer version exists, where to get it and whether it is forced.
 */
public class UpdateBean {
    private boolean isUpdate;
    private boolean forceUpdate;
    private String apkUrl;
    private String versionName;
    private String updateDesc;

    /**
     * The getter's odd name only mirrors the isUpdate field; Gson fills the field itself, so the
     * field name must stay as it is.
     */
    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }
}
