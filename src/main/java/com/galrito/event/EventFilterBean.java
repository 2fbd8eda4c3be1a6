package com.galrito.event;

/**
 * An event posted by EventUtils: its type and its value.
 */
public class EventFilterBean<T> {
    /**
     * Both fields are public and mutable; nothing checks them.
     */
    public String type;
    public T value;

    public EventFilterBean(String type, T value) {
        this.type = type;
        this.value = value;
    }
}
