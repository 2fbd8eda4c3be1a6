/*
 * Adds Utils.getToken(), App.DeviceToken, the IMEI as appId, and LocationService's stored latitude
 * and longitude to the request's dynamic parameter map.
 */
package com.soldelia.yuncc.net;

import com.soldelia.yuncc.app.App;
import com.soldelia.yuncc.service.LocationService;
import com.soldelia.yuncc.util.Utils;
import com.galrito.utils.PhoneUtils;
import com.zhouyou.http.interceptor.BaseDynamicInterceptor;

import java.util.TreeMap;

public class CustomSignInterceptor extends BaseDynamicInterceptor<CustomSignInterceptor> {

    @Override
    public TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap) {
        // Prefixing "" turns a null into the text "null", so every key always gets a non-null
        // string.
        dynamicMap.put("token", "" + Utils.getToken());
        dynamicMap.put("tokens", "" + App.DeviceToken);
        dynamicMap.put("appId", "" + PhoneUtils.getIMEI());
        dynamicMap.put("latitude", "" + LocationService.latitudestr);
        dynamicMap.put("longitude", "" + LocationService.longitudestr);
        return dynamicMap;
    }
}
