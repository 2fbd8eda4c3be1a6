package com.soldelia.yuncc.bean;

/**
 * One province or city of the region list.
 */
public class CityBean {
    /**
     * 0 when the JSON has no id, since primitive fields keep their default.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
