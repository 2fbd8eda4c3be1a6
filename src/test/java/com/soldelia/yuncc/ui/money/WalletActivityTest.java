package com.soldelia.yuncc.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The wallet's figures from Account/myWallet and its menu, routed by the loaded wallet. */
public class WalletActivityTest extends AppTestBase {

    @Test
    public void showsTheWalletAndOpensItsScreens() {
        loginAs(WORKER);
        WalletActivity a = start(WalletActivity.class);
        TextView yue = a.findViewById(R.id.yue);
        // The figures load asynchronously. The other two lines are read only after the balance has
        // arrived.
        waitUntil("balance", () -> "268.50".contentEquals(yue.getText()));
        assertEquals("保证金余额:500.00", ((TextView) a.findViewById(R.id.baozhengjin)).getText().toString());
        assertEquals("审核中余额:0.00", ((TextView) a.findViewById(R.id.shenhezhong)).getText().toString());

        // Each click is checked against the activity it started, one per click and in order.
        click(a, R.id.recharge);
        assertEquals(RechargeActivity.class.getName(), nextStarted());
        click(a, R.id.tixian);
        assertEquals(WithdrawActivity.class.getName(), nextStarted());
        click(a, R.id.my_bank);
        assertEquals(BankCardActivity.class.getName(), nextStarted());
        click(a, R.id.yue_list);
        assertEquals(AcountDetailsActivity.class.getName(), nextStarted());
        // deposit paid: only a notice
        click(a, R.id.pay_bzj);
        // A paid deposit starts no screen from pay_bzj, only a dialog.
        assertNull(nextStarted());
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我的保证金已缴纳请在钱包查看保证金余额"));
    }

    @Test
    public void withoutMoneyOrCardTheMenuLeadsElsewhere() {
        loginAs(RESTER);
        // The balance is changed on the fake server before the screen starts, so the first load
        // already sees it.
        server.state().driver(RESTER).balance = "10.00";
        WalletActivity a = start(WalletActivity.class);
        TextView yue = a.findViewById(R.id.yue);
        waitUntil("balance", () -> "10.00".contentEquals(yue.getText()));
        // no bank card: withdraw and bank card both ask for one first
        click(a, R.id.tixian);
        assertEquals(AddBankActivity.class.getName(), nextStarted());
        click(a, R.id.my_bank);
        assertEquals(AddBankActivity.class.getName(), nextStarted());
        click(a, R.id.pay_bzj);
        // RESTER's deposit is unpaid, so pay_bzj opens the deposit info instead of the notice
        // WORKER gets.
        assertEquals(BZJInfoActivity.class.getName(), nextStarted());

        // nothing to withdraw: a notice that sends the driver to take orders
        server.state().driver(RESTER).balance = "0.00";
        // A fresh wallet is started because the first one already holds the old balance.
        WalletActivity b = start(WalletActivity.class);
        // The review line shows once this wallet has loaded, so tixian is judged against the zero
        // balance.
        waitUntil("wallet", () -> findByText(b.getWindow().getDecorView(), "审核中余额:0.00") != null);
        click(b, R.id.tixian);
        // With nothing to withdraw, tixian opens no screen itself. Only the dialog's 确定 leads on,
        // to MainActivity.
        assertNull(nextStarted());
        clickInDialog("确定");
        assertEquals(MainActivity.class.getName(), nextStarted());
    }
}
