// Stand-in for SmartRefreshLayout's SpinnerStyle (not served): how the header moves (only Translate is used).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
