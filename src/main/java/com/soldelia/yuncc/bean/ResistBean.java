package com.soldelia.yuncc.bean;

/**
 * Answer of Login/resist: the id of the new driver.
 */
public class ResistBean {
    /**
     * 0 when the answer has no id.
     */
    private int id;

    public int getId() {
        return id;
    }
}
