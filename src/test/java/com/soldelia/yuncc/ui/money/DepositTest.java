package com.soldelia.yuncc.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The deposit: its amount and state, and paying it (WeChat not installed, its answer played by the test; Alipay paid only when told). */
public class DepositTest extends AppTestBase {

    /**
     * Logs in as RESTER, whose deposit is unpaid, and waits for the state text before reading the
     * price, because the info arrives after the screen starts.
     */
    private Activity payScreen() throws Exception {
        loginAs(RESTER);
        BZJInfoActivity info = start(BZJInfoActivity.class);
        waitUntil("deposit", () -> "未缴纳".equals(text(info, R.id.tv_state)));
        assertEquals("500.00元", text(info, R.id.tv_price));
        click(info, R.id.pay);
        return startNext();
    }

    @Test
    public void paysTheUnpaidDeposit() throws Exception {
        Activity pay = payScreen();
        assertEquals(PayBZJActivity.class, pay.getClass());
        assertEquals("500.00元", text(pay, R.id.tv_price));

        // WeChat is chosen first, and isn't installed here
        click(pay, R.id.tv_pay);
        assertEquals("微信未安装，请下载安装", ShadowToast.getTextOfLatestToast());
        // No payment reaches the server while WeChat is missing, so the refused attempt leaves
        // nothing behind.
        assertTrue(server.state().payments.isEmpty());

        // Selecting Alipay changes what the same tv_pay button does.
        click(pay, R.id.zhifubao_apply);
        payWithAlipay(pay, R.id.tv_pay, 1, "500.00");
    }

    @Test
    public void weChatsAnswerReachesThePayScreen() throws Exception {
        Activity pay = payScreen();
        // The answers are played without a prior payment attempt. The pay screen still toasts a
        // cancel and shows a dialog on success.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // Confirming the success dialog both opens the wallet and finishes the pay screen.
        clickInDialog("确定");
        assertEquals(WalletActivity.class.getName(), nextStarted());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aPaidDepositOffersNoPayment() {
        loginAs(WORKER);
        BZJInfoActivity info = start(BZJInfoActivity.class);
        // WORKER's deposit is already paid, so the pay button is removed from the layout, not just
        // disabled.
        waitUntil("deposit", () -> "已缴纳".equals(text(info, R.id.tv_state)));
        assertEquals(View.GONE, info.findViewById(R.id.pay).getVisibility());
    }
}
