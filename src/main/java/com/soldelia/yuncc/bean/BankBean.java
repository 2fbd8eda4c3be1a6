package com.soldelia.yuncc.bean;

/**
 * The driver's bank card (Account/bankInfo); also posted on EventBus when a card is added.
 */
public class BankBean {
    private String real_name;
    private String bank_name;
    /**
     * Kept as a string, so leading zeros and long card numbers survive.
     */
    private String bank_number;

    public String getReal_name() {
        return real_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }
}
