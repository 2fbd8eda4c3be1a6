package com.soldelia.yuncc.bean;

/**
 * One account record (index/driverAccountList); sign 0 = money out, else money in.
 */
public class JiangliBean {
    private int type;
    private String remark;
    /**
     * 0 = money out, any other value = money in. A missing key therefore reads as money out.
     */
    private int sign;
    private String money;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public int getSign() {
        return sign;
    }

    public String getMoney() {
        return money;
    }
}
