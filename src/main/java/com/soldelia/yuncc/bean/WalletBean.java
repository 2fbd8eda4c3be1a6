package com.soldelia.yuncc.bean;

/**
 * Answer of Account/myWallet: balances, whether a bank card is bound and whether the deposit is paid.
 */
public class WalletBean {
    /**
     * Amounts stay the server's strings, so this class does no parsing or rounding of money.
     */
    private String balance;
    private String deposit;
    private String check_amount;
    private int bank;
    private int vip;

    public String getBalance() {
        return balance;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getCheck_amount() {
        return check_amount;
    }

    public int getBank() {
        return bank;
    }

    public int getVip() {
        return vip;
    }
}
