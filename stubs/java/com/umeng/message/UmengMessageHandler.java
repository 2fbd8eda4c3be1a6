// Stand-in for Umeng push's UmengMessageHandler (push service not available here): receives each push.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /**
     * Empty here, unlike Umeng's handler, which displays or dispatches the message.
     */
    public void handleMessage(Context context, UMessage msg) {
    }
}
