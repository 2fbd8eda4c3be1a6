package com.soldelia.yuncc.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.backend.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Binding a bank card from the wallet (which then reloads) and showing it. */
public class AddBankActivityTest extends AppTestBase {

    @Test
    public void bindsACardThatTheWalletThenShows() throws Exception {
        Model.Driver d = loginAs(RESTER);
        WalletActivity wallet = start(WalletActivity.class);
        // The wallet is loaded once its under-review line is filled; RESTER starts with no card.
        waitUntil("wallet", () -> "审核中余额:0.00".equals(text(wallet, R.id.shenhezhong)));
        // With no card bound, my_bank leads to the binding screen. Once a card is bound it leads
        // to the card itself.
        click(wallet, R.id.my_bank);
        Activity add = startNext();
        assertEquals(AddBankActivity.class, add.getClass());

        setText(add, R.id.et_name, "李强");
        setText(add, R.id.et_bank_name, "中国银行");
        setText(add, R.id.et_bank_num, "6217000010001234567");
        // Changed before submitting so the wallet's reload shows up as a new balance.
        d.balance = "5.00";
        click(add, R.id.submit);
        waitForToast("银行卡绑定成功");
        assertTrue(add.isFinishing());
        assertEquals("6217000010001234567", d.bank_number);
        // The wallet stays open under the binding screen and reloads after the card is bound.
        waitUntil("wallet reloaded", () -> "5.00".equals(text(wallet, R.id.yue)));

        click(wallet, R.id.my_bank);
        Activity card = startNext();
        assertEquals(BankCardActivity.class, card.getClass());
        waitUntil("card", () -> "6217000010001234567".equals(text(card, R.id.bank_num)));
        assertEquals("李强", text(card, R.id.tv_real_name));
        assertEquals("中国银行", text(card, R.id.bank_name));
    }

    @Test
    public void asksForEveryFieldAndKeepsARefusedCard() {
        Model.Driver d = loginAs(RESTER);
        AddBankActivity a = start(AddBankActivity.class);
        // Empty fields are refused at once, one toast each, in the order name, bank, number.
        click(a, R.id.submit);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        setText(a, R.id.et_name, "李强");
        click(a, R.id.submit);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        setText(a, R.id.et_bank_name, "中国银行");
        click(a, R.id.submit);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

        setText(a, R.id.et_bank_num, "1234");
        click(a, R.id.submit);
        // The number's format is refused only after a wait, unlike the empty fields.
        waitForToast("银行卡号格式不正确");
        assertFalse(a.isFinishing());
        // A refused card leaves the screen open and no card number on the driver.
        assertNull(d.bank_number);
    }
}
