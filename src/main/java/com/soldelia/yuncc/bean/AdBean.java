package com.soldelia.yuncc.bean;

/**
 * A picked province and city, posted on EventBus by CityActivity.
 */
public class AdBean {
    private String province;
    private String city;

    /**
     * Both values are stored as given, null included.
     */
    public AdBean(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
