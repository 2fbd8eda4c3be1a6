package com.soldelia.ycc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galrito.event.BaseEventType;
import com.galrito.event.EventUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: WeChat starts this activity (<application id>.wxapi.WXPayEntryActivity) with the result, which
 * goes to the pay screens as a WEIXIN_PAY event (0 = paid).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // For an intent from WeChat, the SDK calls onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reused instance: setIntent makes getIntent() return the latest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode is forwarded unchanged. Cancel and failure codes go out on the same event, and
        // only 0 means paid.
        EventUtils.postEvent(BaseEventType.WEIXIN_PAY, resp.errCode);
        // The activity has no UI of its own and closes after any result.
        finish();
    }
}
