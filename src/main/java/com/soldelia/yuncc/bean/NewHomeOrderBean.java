package com.soldelia.yuncc.bean;

import java.util.List;

/**
 * One nearby order of Order/orderList; type 0 = instant. Addresses are [second line, main line].
 */
public class NewHomeOrderBean {
    private int id;
    /**
     * 0 = instant, and 0 also when the key is missing.
     */
    private int type;
    private long creat_time;
    private String distance;
    private String carname;
    private String total_price;
    private String remark;
    /**
     * [second line, main line], so index 1 holds the main address.
     */
    private List<String> startaddress;
    /**
     * One [second line, main line] pair per destination, in list order.
     */
    private List<List<String>> endaddress;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getCreat_time() {
        return creat_time;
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

    public String getRemark() {
        return remark;
    }

    public List<String> getStartaddress() {
        return startaddress;
    }

    public List<List<String>> getEndaddress() {
        return endaddress;
    }
}
