package com.soldelia.yuncc.bean;

/**
 * The picture shown by PicCenterPop.
 */
public class DuizhangBean {
    /**
     * Null when the answer has no yq_image.
     */
    private String yq_image;

    public String getYq_image() {
        return yq_image;
    }
}
