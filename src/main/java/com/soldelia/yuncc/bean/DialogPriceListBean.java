package com.soldelia.yuncc.bean;

/**
 * One row of the price detail popup.
 */
public class DialogPriceListBean {
    private String name;
    private String price;

    /**
     * Both values are shown as given. The price is not formatted here.
     */
    public DialogPriceListBean(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
