package com.soldelia.yuncc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import com.galrito.utils.PathUtils2;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.ui.fragment.MyJiangliFragment;
import com.soldelia.yuncc.ui.fragment.MyTuijianFragment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inviting drivers: the invitees and rewards tabs, and the invite code's QR image shared, saved or sent to WeChat. */
public class InviteDriverActivityTest extends AppTestBase {
    /**
     * Kept between openShare calls in one test, so a second call reuses the screen already open.
     */
    private InviteDriverActivity a;

    /**
     * Gives the texts of the first attached fragment of this class, and fails when none is
     * attached.
     */
    private List<String> page(Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return texts(f.getView());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Opens the screen (once) and its invite code popup; gives the popup. */
    private Dialog openShare() {
        if (a == null) {
            loginAs(WORKER);
            a = start(InviteDriverActivity.class);
        }
        // The current latest dialog is remembered so that only a newer popup that holds iv_share
        // ends the wait.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(a, R.id.tv_yaoqing);
        waitUntil("share popup", () -> ShadowDialog.getLatestDialog() != shown
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_share) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsInviteesAndRewardsAndSharesTheCode() {
        Dialog share = openShare();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("我的推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("我的奖励", tabs.getTabAt(1).getText().toString());
        texts(a.getWindow().getDecorView()); // a layout pass puts both pages in
        // 12 texts means 3 invitees of 4 texts each (name, car type, phone, state) and 4 rewards
        // of 3 texts each.
        waitUntil("lists", () -> page(MyTuijianFragment.class).size() == 12 && page(MyJiangliFragment.class).size() == 12);
        assertEquals(Arrays.asList("李强", "小货车", "13800000002", "已激活", "王磊", "中面包车", "13800000003", "申请中",
                "赵刚", "中货车", "13800000004", "已拒绝"), page(MyTuijianFragment.class));
        assertEquals(Arrays.asList("推荐奖励", "推荐司机李强注册奖励", "+ ¥50.00"), page(MyJiangliFragment.class).subList(0, 3));
        assertEquals(Arrays.asList("推荐奖励", "提现到中国工商银行(3445)", "- ¥100.00"), page(MyJiangliFragment.class).subList(6, 9));

        // the QR image of the invite link goes to the share sheet
        share.findViewById(R.id.layout_share_wechat).performClick();
        // The share sheet is a chooser that wraps the real send intent. Its EXTRA_TEXT carries the
        // image's URL on the server.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.base + "files/invite_1.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * NATIVE graphics draw real pixels; without them the saved QR image could not be decoded.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savesTheCodeImageAndNeedsWeChatToOpenIt() throws Exception {
        Dialog share = openShare();
        share.findViewById(R.id.tv_goshare).performClick();
        idle();
        // Without WeChat only a toast appears, and the popup stays open.
        assertEquals("微信未安装，请下载安装", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());

        // saved twice: each time a picture of the invite link's QR code (files are named by the second)
        File dir = new File(PathUtils2.PATH_IMAGE);
        // Creates the directory first, because listFiles() returns null for a directory that
        // doesn't exist.
        dir.mkdirs();
        // Files already in the directory are left out of the comparison.
        List<File> before = Arrays.asList(dir.listFiles());
        for (int i = 0; i < 2; i++) {
            // Saving closes the popup, so the second round opens it again on the same screen.
            if (i > 0) share = openShare();
            // Clears the first round's toast so the same text can't satisfy this round's wait.
            ShadowToast.reset();
            share.findViewById(R.id.layout_share_save).performClick();
            waitForToast("图片已保存到相册");
            assertFalse(share.isShowing());
            List<File> saved = new ArrayList<>(Arrays.asList(dir.listFiles()));
            saved.removeAll(before);
            // File compares by path, so with names counted in seconds the latest save sorts last.
            File last = Collections.max(saved);
            assertTrue(last.getName().endsWith(".png"));
            // The saved image holds the QR code in its top-left 240×240 square.
            assertEquals(server.base + "invite?code=YC0001", qrText(BitmapFactory.decodeStream(new FileInputStream(last)), 0, 0, 240));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsThePosterWithTheInviteLinksQrCode() throws Exception {
        loginAs(WORKER);
        a = start(InviteDriverActivity.class);
        // The poster's QR code sits in the 270×270 square at (155, 340).
        Bitmap poster = a.createBitmap("http://localhost/invite?code=YC0001");
        assertEquals("http://localhost/invite?code=YC0001", qrText(poster, 155, 340, 270));
    }

    /** The text of the QR code in the square of this size at (x, y). */
    private static String qrText(Bitmap image, int x, int y, int size) throws Exception {
        // The stride equals the width, so the square's rows are packed end to end into size*size
        // ints. getPixels throws if the square runs past the bitmap.
        int[] px = new int[size * size];
        image.getPixels(px, 0, size, x, y, size, size);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, px)))).getText();
    }
}
