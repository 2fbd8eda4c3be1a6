package com.galrito.bean;

/**
 * One contact read from the phone book, as "name,phone".
 */
public class NumberRecord {
    private final String record;

    /**
     * The record is kept as given; it is not split or checked.
     */
    public NumberRecord(String record) {
        this.record = record;
    }

    public String getRecord() {
        return record;
    }
}
