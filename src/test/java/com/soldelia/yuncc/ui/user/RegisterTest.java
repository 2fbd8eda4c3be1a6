package com.soldelia.yuncc.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.backend.Model;
import com.soldelia.yuncc.bean.AdBean;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing up from the login screen through the four registration screens, and the personal-info rules. */
public class RegisterTest extends AppTestBase {

    /**
     * List rows may appear after loading, so this waits for the text before clicking it, then
     * idles.
     */
    private static void clickRow(Activity a, String text) {
        waitUntil(text, () -> findByText(a.getWindow().getDecorView(), text) != null);
        findByText(a.getWindow().getDecorView(), text).performClick();
        idle();
    }

    @Test
    public void registersAndWaitsForApproval() throws Exception {
        click(start(LoginActivity.class), R.id.zhuce);
        Activity a = startNextWhenStarted();
        setText(a, R.id.et_phone, "13900000009");
        setText(a, R.id.et_pwd, "abc123");
        setText(a, R.id.et_pwd2, "abc123");
        click(a, R.id.next);
        Activity info = startNextWhenStarted();
        click(info, R.id.selct_city);
        Activity provinces = startNextWhenStarted();
        clickRow(provinces, "河北省");
        Activity cities = startNextWhenStarted();
        clickRow(cities, "唐山市");
        // Picking a city closes both pickers and hands the choice back to the info screen.
        assertTrue(provinces.isFinishing() && cities.isFinishing());
        setText(info, R.id.et_name, "孙磊");
        setText(info, R.id.et_card_num, "110101198801012313");
        click(info, R.id.next);
        Activity car = startNextWhenStarted();
        ((ViewGroup) car.findViewById(R.id.list_view)).getChildAt(2).performClick();
        // The plate is typed in lowercase, and the server stores it uppercased as 冀B12345.
        setText(car, R.id.car_num, "冀b12345");
        click(car, R.id.next);
        Activity photos = startNextWhenStarted();
        click(photos, R.id.next);
        // Without photos, next is refused on the first one missing.
        waitForToast("请上传身份证正面照");

        // A single PNG from the fake server is offered for all six slots.
        File png = new File(app.getCacheDir(), "pick.png");
        Files.write(png.toPath(), server.file("doc.png"));
        int[] docs = {R.id.zhengmian, R.id.fanmian, R.id.shouchi, R.id.cheliang, R.id.jiazheng, R.id.xingshi};
        for (int i = 0; i < docs.length; i++) {
            // Counting toasts beforehand makes the wait end on this slot's own upload result.
            int toasts = ShadowToast.shownToastCount();
            click(photos, docs[i]);
            Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            waitUntil("upload " + i, () -> ShadowToast.shownToastCount() > toasts);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("上传成功"));
        }
        click(photos, R.id.next);
        // Registration ends in a popup, not a toast.
        waitUntil("the confirm popup", () -> hasDialogText("注册成功"));
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(photos.isFinishing());

        Model.Driver d = server.state().driver("13900000009");
        // A new driver is stored with status 0.
        assertEquals(0, d.status);
        assertEquals("abc123", d.pwd);
        assertEquals("河北省 唐山市", d.region);
        assertEquals("孙磊 110101198801012313", d.username + " " + d.cardnumber);
        assertEquals("小货车 冀B12345", d.cartype + " " + d.platenumber);
        // The file named at the end of xsz_pic must exist on the server.
        assertNotNull(server.file(d.xsz_pic.substring(d.xsz_pic.lastIndexOf('/') + 1)));
    }

    /**
     * Only a dialog that is still showing counts, so an earlier dismissed one can't end the wait.
     */
    private static boolean hasDialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findByText(d.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void personalInfoRules() throws Exception {
        Activity info = start(InputUserInfoActivity.class, new Intent().putExtra("id", 3).putExtra("phone", "13800000003"));
        // The first case fails on the missing city. The card-number cases differ from the accepted
        // 110101198801012313 in turn by the last character, a missing digit, the date 19880230,
        // and the date 20990101.
        String[][] cases = {
                {"", "110101198801012313", "", "请选择城市地区"},
                {"", "110101198801012313", "", "请输入姓名"},
                {"王磊", "", "", "请输入身份证号"},
                {"王磊", "110101198801012313", "2380000000", "请输入正确的推荐人"},
                {"王磊", "110101198801012316", "", "身份证号码格式不正确"},
                {"王磊", "11010119880101231", "", "身份证号码格式不正确"},
                {"王磊", "110101198802302312", "", "身份证号码格式不正确"},
                {"王磊", "110101209901012311", "", "身份证号码格式不正确"}};
        for (int i = 0; i < cases.length; i++) {
            // The city arrives as an AdBean on EventBus, posted only after the first case showed
            // that it is required.
            if (i == 1) EventBus.getDefault().post(new AdBean("广东省", "广州市"));
            setText(info, R.id.et_name, cases[i][0]);
            setText(info, R.id.et_card_num, cases[i][1]);
            setText(info, R.id.referrer, cases[i][2]);
            // Reset so that a click which toasts nothing fails the check instead of matching the
            // previous case's toast.
            ShadowToast.reset();
            click(info, R.id.next);
            assertEquals(cases[i][3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("广东省 广州市", ((TextView) info.findViewById(R.id.tv_city)).getText().toString());
        // A lowercase x as the last character is accepted and stored exactly as typed.
        setText(info, R.id.et_card_num, "11010119900307002x");
        setText(info, R.id.referrer, "10000000000");
        click(info, R.id.next);
        assertEquals(InputCarInfoActivity.class, startNextWhenStarted().getClass());
        // Referrer and card number reach the server only once every check has passed.
        assertEquals("10000000000", server.state().driver("13800000003").referrer);
        assertEquals("11010119900307002x", server.state().driver("13800000003").cardnumber);
    }
}
