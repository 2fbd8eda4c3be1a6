// Stand-in for SmartRefreshLayout's RefreshLayout (not served): the refreshing layout as seen by headers and listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
