package com.soldelia.yuncc.bean;

import java.util.List;

/**
 * Answer of Index/reffer (InviteActivity): the driver's referral code and the people who used it.
 */
public class InviteBean {
    /**
     * Uses the driver type from UserBean.
     */
    private UserBean.DriverinfoBean driverinfo;
    /**
     * Null, not empty, when the answer has no refferList.
     */
    private List<RefferListBean> refferList;

    public UserBean.DriverinfoBean getDriverinfo() {
        return driverinfo;
    }

    public List<RefferListBean> getRefferList() {
        return refferList;
    }

    public static class RefferListBean {
        private String mphone;
        private String username;
        /**
         * A string here, whereas NewHomeOrderBean's creat_time is a long.
         */
        private String creat_time;
        private String type;
        private String cartype;

        public String getMphone() {
            return mphone;
        }

        public String getUsername() {
            return username;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public String getType() {
            return type;
        }

        public String getCartype() {
            return cartype;
        }
    }
}
