package com.soldelia.yuncc.bean;

/**
 * One invited driver (index/inviteList); status -1..2 = to complete, applying, active, refused.
 */
public class MyInviteBean {
    private String username;
    private String cartype;
    private String mphone;
    /**
     * -1 to complete, 0 applying, 1 active, 2 refused. A missing key also reads as 0.
     */
    private int status;

    public String getUsername() {
        return username;
    }

    public String getCartype() {
        return cartype;
    }

    public String getMphone() {
        return mphone;
    }

    public int getStatus() {
        return status;
    }
}
