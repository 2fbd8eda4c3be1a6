package com.soldelia.yuncc.bean;

/**
 * Answer of Account/clickWithdraw: the card to pay into and the balance that can be withdrawn.
 */
public class WithdrawBean {
    private String real_name;
    private String bank_name;
    private String bank_number;
    private String balance;
    private String account_id;

    public String getReal_name() {
        return real_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    /**
     * Card data and balance stay the server's strings; this class does no parsing or checking.
     */
    public String getBank_number() {
        return bank_number;
    }

    public String getBalance() {
        return balance;
    }

    public String getAccount_id() {
        return account_id;
    }
}
