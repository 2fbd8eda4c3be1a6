package com.soldelia.yuncc.bean;

/**
 * Answer of Login/carInfo: the driver id.
 */
public class ResitBean3 {
    private int id;

    /**
     * Has no setter, so the id stays 0 unless the answer fills the field.
     */
    public int getId() {
        return id;
    }
}
