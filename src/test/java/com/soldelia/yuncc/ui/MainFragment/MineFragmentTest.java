package com.soldelia.yuncc.ui.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.backend.Model;
import com.soldelia.yuncc.ui.activity.InviteDriverActivity;
import com.soldelia.yuncc.ui.activity.SettingActivity;
import com.soldelia.yuncc.ui.activity.chetie.CheTieActivity;
import com.soldelia.yuncc.ui.money.BZJInfoActivity;
import com.soldelia.yuncc.ui.money.WalletActivity;
import com.soldelia.yuncc.ui.user.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The "我的" tab of the home screen: the driver's info, the menu, customer service, the invite code. */
public class MineFragmentTest extends AppTestBase {
    private MainActivity main;
    private View mine;

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /** Shows the tab (again) and waits for its info, with the vip line as the last one set. */
    private void showMine(String vip) {
        // Going to another tab and back makes the tab show again, and each showing reloads the
        // driver's info.
        click(main, R.id.tab_home);
        click(main, R.id.tab_mine);
        // If several MineFragment instances are attached, the last one wins. If none is found,
        // mine keeps its earlier view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        // The wait is on the vip line because it is set last, so by then name, phone, judan and
        // pingfen are filled too.
        waitUntil("profile", () -> vip.equals(text(R.id.vip)));
        // Drops the activities started so far, so each nextStarted() below sees only the one its
        // tap started.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * performClick fires even on a view that isn't clickable, which is why clickability is
     * asserted separately.
     */
    private void tap(int id) {
        mine.findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsTheDriverAndOpensTheMenu() {
        Model.Driver d = loginAs(WORKER);
        main = start(MainActivity.class);
        showMine("已缴纳保证金");
        assertEquals("张伟", text(R.id.name));
        assertEquals(WORKER, text(R.id.phone));
        assertEquals("2", text(R.id.judan));
        assertEquals("98", text(R.id.pingfen));

        tap(R.id.wallet);
        assertEquals(WalletActivity.class.getName(), nextStarted());
        tap(R.id.image);
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
        tap(R.id.tuijian);
        assertEquals(InviteDriverActivity.class.getName(), nextStarted());
        tap(R.id.setting);
        assertEquals(SettingActivity.class.getName(), nextStarted());

        // customer service: cancelling dials nothing, "拨打" opens the dialer with the number
        tap(R.id.kefu);
        clickInDialog("取消");
        assertNull(nextStarted());
        tap(R.id.kefu);
        clickInDialog("拨打");
        // getNextStartedActivity consumes the intent, so the next lookup starts empty again.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // the invite code: an unknown one is refused and changes nothing; another driver's sets the referrer
        enterInviteCode("YC9999");
        waitForToast("邀请码不存在");
        assertNull(d.referrer);
        enterInviteCode("YC0002");
        waitForToast("邀请码填写成功");
        assertEquals(RESTER, d.referrer);
    }

    /**
     * Searches the popup depth-first and returns the first EditText, or null when there is none.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = input(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void enterInviteCode(String code) {
        tap(R.id.yaoqingma);
        // Kept from here on, because the request started by "确定" may put a newer dialog on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View popup = dialog.getWindow().getDecorView();
        assertNotNull(findByText(popup, "填写邀请码"));
        input(popup).setText(code);
        clickInDialog("确定");
        // the request's progress dialog may be the latest one by now
        assertFalse(dialog.isShowing());
    }

    @Test
    public void depositAndStickerEntriesFollowTheServerState() {
        Model.Driver d = loginAs(WORKER);
        main = start(MainActivity.class);
        showMine("已缴纳保证金");
        // a paid deposit can't be tapped (a real tap never reaches a view that isn't clickable)
        assertFalse(mine.findViewById(R.id.vip).isClickable());
        tap(R.id.chetie);
        // The sticker centre is started only after the server answers, hence the wait rather than
        // an immediate check.
        waitUntil("sticker centre", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(CheTieActivity.class.getName(), nextStarted());

        // the sticker under review: only the server's message
        d.sticker_status = 1;
        tap(R.id.chetie);
        waitForToast("车贴申请审核中，请耐心等待");
        assertNull(nextStarted());

        // each showing of the tab reloads the info: an unpaid deposit leads to the deposit screen
        d.vip = 0;
        showMine("未缴纳保证金");
        assertTrue(mine.findViewById(R.id.vip).isClickable());
        tap(R.id.vip);
        assertEquals(BZJInfoActivity.class.getName(), nextStarted());
    }
}
