package com.soldelia.yuncc.bean;

/**
 * The driver's invite QR code image URL.
 */
public class InviteCodeBean {
    /**
     * Null when absent. Only the URL is held here.
     */
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
