// Stand-in for Umeng push's IUmengCallback (push service not available here): answer of enable().
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
