package com.soldelia.yuncc.bean;

import java.io.Serializable;

/**
 * Deposit info (Account/deposit); passed to PayBZJActivity as extra "data". is_pay 1 = paid.
 */
public class BZJBean implements Serializable {
    /**
     * Field names are the JSON keys, so renaming one leaves it unfilled.
     */
    private String deposit_price;
    /**
     * 0 when the key is missing, the same as any unpaid value.
     */
    private int is_pay;

    public String getDeposit_price() {
        return deposit_price;
    }

    public int getIs_pay() {
        return is_pay;
    }
}
