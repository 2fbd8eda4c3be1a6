package com.soldelia.yuncc.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.backend.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the deposit: its amount and state, and paying it (WeChat not installed; Alipay paid only when told). */
public class DepositTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void paysTheUnpaidDeposit() throws Exception {
        loginAs(RESTER);
        BZJInfoActivity info = start(BZJInfoActivity.class);
        waitUntil("deposit", () -> "未缴纳".equals(text(info, R.id.tv_state)));
        assertEquals("500.00元", text(info, R.id.tv_price));
        click(info, R.id.pay);
        Activity pay = startNext();
        assertEquals(PayBZJActivity.class, pay.getClass());
        assertEquals("500.00元", text(pay, R.id.tv_price));

        // WeChat is chosen first, and isn't installed here
        click(pay, R.id.tv_pay);
        assertEquals("微信未安装，请下载安装", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().payments.isEmpty());

        click(pay, R.id.zhifubao_apply);
        click(pay, R.id.tv_pay);
        waitForToast("取消支付");
        Model.Payment p = server.state().payments.get(0);
        assertEquals("ali", p.pay);
        assertEquals(1, p.type);
        assertEquals("500.00", p.amount);

        PayTask.setPaidForTest(true);
        try {
            click(pay, R.id.tv_pay);
            waitUntil("paid", () -> ShadowDialog.getLatestDialog() != null
                    && findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功") != null);
        } finally {
            PayTask.setPaidForTest(false);
        }
        clickInDialog("确定");
        assertEquals(WalletActivity.class.getName(), nextStarted());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aPaidDepositOffersNoPayment() {
        loginAs(WORKER);
        BZJInfoActivity info = start(BZJInfoActivity.class);
        waitUntil("deposit", () -> "已缴纳".equals(text(info, R.id.tv_state)));
        assertEquals(View.GONE, info.findViewById(R.id.pay).getVisibility());
    }
}
