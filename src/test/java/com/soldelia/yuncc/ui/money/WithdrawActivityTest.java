package com.soldelia.yuncc.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.backend.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing to the bound card: the card and balance shown, the amount checked, moved to review. */
public class WithdrawActivityTest extends AppTestBase {
    private Model.Driver d;
    private WithdrawActivity a;

    /**
     * Keeps the server-side driver record so balance changes can be read directly. It also waits
     * until the withdrawable line is filled in.
     */
    private void open() {
        d = loginAs(WORKER);
        a = start(WithdrawActivity.class);
        TextView keti = a.findViewById(R.id.keti);
        waitUntil("card", () -> "当前可提现金额为268.50元".contentEquals(keti.getText()));
    }

    @Test
    public void withdrawsToTheCard() {
        open();
        assertEquals("张伟", ((TextView) a.findViewById(R.id.name)).getText().toString());
        assertEquals("中国工商银行", ((TextView) a.findViewById(R.id.bank_name)).getText().toString());
        assertEquals("尾号3445", ((TextView) a.findViewById(R.id.bank_num)).getText().toString());

        setText(a, R.id.et_money, "100");
        click(a, R.id.submit);
        waitForToast("提现申请已提交");
        assertTrue(a.isFinishing());
        // 268.50 − 100 leaves 168.50 as the balance. The 100 moves to check_amount, written with
        // two decimals.
        assertEquals("168.50", d.balance);
        assertEquals("100.00", d.check_amount);
    }

    @Test
    public void refusesAnEmptyOrTooLargeAmount() {
        open();
        // An empty amount is refused at once, without waiting.
        click(a, R.id.submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        // 300 is more than 268.50. This refusal arrives asynchronously, unlike the empty-amount
        // one.
        setText(a, R.id.et_money, "300");
        click(a, R.id.submit);
        waitForToast("提现金额不能大于余额");
        assertFalse(a.isFinishing());
        // A refused amount moves neither figure.
        assertEquals("268.50", d.balance);
        assertEquals("0.00", d.check_amount);
    }
}
