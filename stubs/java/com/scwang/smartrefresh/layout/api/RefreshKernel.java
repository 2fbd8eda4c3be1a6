// Stand-in for SmartRefreshLayout's RefreshKernel (not served): a parameter type of RefreshHeader.onInitialized.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
