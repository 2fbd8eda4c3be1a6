package com.soldelia.yuncc.bean;

/**
 * Body of an order push; push_type "1" new order, "2" cancelled, "3" remark.
 */
public class OrderPushBean {
    /**
     * A string, so compare with "1", not the number 1.
     */
    private String push_type;

    public String getPush_type() {
        return push_type;
    }
}
