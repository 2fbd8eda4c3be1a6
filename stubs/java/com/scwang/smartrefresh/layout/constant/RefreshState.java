// Stand-in for SmartRefreshLayout's RefreshState (not served): idle or refreshing.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing
}
