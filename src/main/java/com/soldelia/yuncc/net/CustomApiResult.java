/*
 * A response counts as OK only when its code is 0.
 */
package com.soldelia.yuncc.net;

import com.zhouyou.http.model.ApiResult;

public class CustomApiResult<T> extends ApiResult<T> {

    @Override
    public boolean isOk() {
        return getCode() == 0;
    }

}
