package com.soldelia.yuncc.bean;

import java.util.List;

/**
 * One order (Order/orderInfo). Addresses are [second line, main line]; long-lats are "lon,lat".
 */
public class OrderDatailBean {
    private int zhuangtai;
    private int type;
    private int paytype;
    private int vip;
    private long use_time;
    private long creat_time;
    private int downtime;
    private String distance;
    private String carname;
    private String total_price;
    private String demand;
    private String remark;
    /**
     * Separate from startaddress, which holds the two-line form.
     */
    private String start_address;
    /**
     * "lon,lat" with longitude first, so split(",")[0] is the longitude.
     */
    private String start_longlat;
    private List<String> startaddress;
    /**
     * One [second line, main line] pair per destination.
     */
    private List<List<String>> endaddress;
    private List<List<String>> end_longlat;
    /**
     * Null when the answer has no price_detail.
     */
    private PriceDetail price_detail;

    public int getZhuangtai() {
        return zhuangtai;
    }

    public int getType() {
        return type;
    }

    public int getPaytype() {
        return paytype;
    }

    public int getVip() {
        return vip;
    }

    public long getUse_time() {
        return use_time;
    }

    public long getCreat_time() {
        return creat_time;
    }

    public int getDowntime() {
        return downtime;
    }

    public String getDistance() {
        return distance;
    }

    public String getCarname() {
        return carname;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getDemand() {
        return demand;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_longlat() {
        return start_longlat;
    }

    public List<String> getStartaddress() {
        return startaddress;
    }

    public List<List<String>> getEndaddress() {
        return endaddress;
    }

    public List<List<String>> getEnd_longlat() {
        return end_longlat;
    }

    public PriceDetail getPrice_detail() {
        return price_detail;
    }

    /**
     * Price breakdown: labels and amounts, paired by position.
     */
    public static class PriceDetail {
        /**
         * text.get(i) labels money.get(i). Pairing them assumes both lists have the same length.
         */
        private List<String> text;
        private List<String> money;

        public List<String> getText() {
            return text;
        }

        public List<String> getMoney() {
            return money;
        }
    }
}
