package com.soldelia.yuncc.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Recharging the balance with Alipay (paid only when the test says so) or WeChat (not installed; its answer played by the test). */
public class RechargeActivityTest extends AppTestBase {

    @Test
    public void rechargesWithAlipay() {
        loginAs(WORKER);
        RechargeActivity a = start(RechargeActivity.class);
        // Alipay is selected before the empty-amount check, so this refusal is about the amount
        // alone.
        click(a, R.id.zhifubao_apply);
        click(a, R.id.button_apply);
        assertEquals("请先输入充值金额", ShadowToast.getTextOfLatestToast());

        setText(a, R.id.et_money, "50");
        payWithAlipay(a, R.id.button_apply, 2, "50.00");
    }

    @Test
    public void weChatNeedsItsAppAndHandsBackItsResult() throws Exception {
        loginAs(WORKER);
        RechargeActivity a = start(RechargeActivity.class);
        // Alipay is selected first and then WeChat, so the second click must switch the method
        // back.
        click(a, R.id.zhifubao_apply);
        click(a, R.id.weixin_apply);
        setText(a, R.id.et_money, "50");
        click(a, R.id.button_apply);
        assertEquals("微信未安装，请下载安装", ShadowToast.getTextOfLatestToast());
        // Like the deposit, a missing WeChat app records no payment.
        assertTrue(server.state().payments.isEmpty());

        // WeChat's answer: cancelled, then paid; 确定 brings the (single-task) wallet forward
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        clickInDialog("确定");
        Intent wallet = shadowOf(app).getNextStartedActivity();
        // A single-task wallet reuses a running instance instead of stacking a second wallet on
        // top.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(wallet.getComponent(), 0).launchMode);
        assertTrue(a.isFinishing());
    }
}
