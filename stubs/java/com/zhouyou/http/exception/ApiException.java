// Stand-in for RxEasyHttp's ApiException (not served): a server refusal (code, msg) or 1009 when unreachable.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
