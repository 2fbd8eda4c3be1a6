package com.soldelia.yuncc.bean;

/**
 * Answer of pgyer's app/check.
 */
public class UpBean {
    private String downloadURL;
    private boolean buildHaveNewVersion;
    private String buildVersion;
    private String buildUpdateDescription;

    /**
     * The field names are the answer's keys as Gson fills them, so rename getters freely but keep
     * the field names.
     */
    public String getDownloadURL() {
        return downloadURL;
    }

    public boolean isBuildHaveNewVersion() {
        return buildHaveNewVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }
}
