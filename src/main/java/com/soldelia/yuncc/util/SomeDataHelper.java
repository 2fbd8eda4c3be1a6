package com.soldelia.yuncc.util;

import com.soldelia.yuncc.net.BaseHttpCallBack;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

/**
 * Background requests without a screen.
 */
public class SomeDataHelper {

    /**
     * Reports the driver's position; the answer and any error are ignored (no view to show them).
     */
    public static void upLocation(String latitude, String longitude) {
        EasyHttp.post("Order/upLocation")
                .params("latitude", latitude)
                .params("longitude", longitude)
                .execute(new BaseHttpCallBack<String>(null) {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
