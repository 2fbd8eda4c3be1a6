// Stand-in for Umeng push's UMessage (push service not available here): a pushed message.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    /** The message body (JSON text). */
    public String custom;
    public Map<String, String> extra;
}
