package com.galrito.base;

/**
 * A failed load: the message to show and the error code.
 */
public class ErrorMsgBean {
    private final String msg;
    private final int code;

    /**
     * Only msg is shown by BaseActivity and BaseFmt; code is not read there.
     */
    public ErrorMsgBean(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
