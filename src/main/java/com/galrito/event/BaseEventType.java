/*
 * String keys naming app-wide events: logout, login, WeChat login, share and pay, push messages
 * and tab switches. EventUtils pairs a key like these with a value and posts the pair on the
 * default EventBus.
 */
package com.galrito.event;

public class BaseEventType {
    /**
     * 登出事件.
     */
    public final static String LOGINOUT = "LOGINOUT";
    /**
     * 登陆事件
     */
    public final static String LOGIN = "LOGIN";

    /**
     * 微信登陆事件
     */
    public final static String WEIXIN_LOGIN = "WEIXIN_LOGIN";
    /**
     * 微信分享事件.
     */
    public final static String WEIXIN_SHARE = "WEIXIN_SHARE";
    /**
     * 微信支付事件.
     */
    public final static String WEIXIN_PAY = "WEIXIN_PAY";
    /**
     * 推送消息.
     */
    public final static String PUSH_MSG = "PUSH_MSG";

    /**
     * tab切换
     */
    public final static String TAB_CHANGE = "TAB_CHANGE";
}
