package com.soldelia.yuncc.bean;

/**
 * Answer of Login/Login: the logged-in driver with token and work state.
 */
public class LoginBean {
    /**
     * Null when the answer has no driver object.
     */
    private UserBean.DriverinfoBean driver;

    public UserBean.DriverinfoBean getDriver() {
        return driver;
    }
}
