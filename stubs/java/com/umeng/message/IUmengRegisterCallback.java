// Stand-in for Umeng push's IUmengRegisterCallback (push service not available here): answer of register().
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
