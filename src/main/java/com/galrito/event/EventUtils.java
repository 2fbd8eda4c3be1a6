package com.galrito.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Every event is wrapped in an EventFilterBean and posted on the default EventBus, so only
 * subscribers registered there receive it.
 */
public class EventUtils {
    /**
     * 推送事件.
     *
     * @param type 事件类型
     */
    public static void postEvent(String type) {
        // A bare event still carries a payload: the boxed Integer 0.
        postEvent(type, 0);
    }

    /**
     * 推送事件.
     *
     * @param type  事件类型
     * @param value 事件数值
     */
    public static void postEvent(String type, int value) {
        EventBus.getDefault().post(new EventFilterBean<>(type, Integer.valueOf(value)));
    }

    /**
     * 推送事件.
     *
     * @param type       事件类型
     * @param eventModel 事件对象
     */
    public static void postEvent(String type, Object eventModel) {
        EventBus.getDefault().post(new EventFilterBean<>(type, eventModel));
    }
}
