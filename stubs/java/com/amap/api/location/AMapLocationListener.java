// Stand-in for AMap's location SDK (device position + AMap's servers, not available here): receives each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
