package com.soldelia.yuncc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: inviting drivers: the invitees and rewards tabs, and the invite code's QR image shared, saved or sent to WeChat. */
public class InviteDriverActivityTest extends AppTestBase {
    private InviteDriverActivity a;

    private List<String> page(Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return texts(f.getView());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Opens the screen and its invite code popup; gives the popup. */
    private Dialog openShare() {
        loginAs(WORKER);
        a = start(InviteDriverActivity.class);
        click(a, R.id.tv_yaoqing);
        waitUntil("share popup", () -> ShadowDialog.getLatestDialog() != null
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
        waitUntil("lists", () -> page(MyTuijianFragment.class).size() == 12 && page(MyJiangliFragment.class).size() == 12);
        assertEquals(Arrays.asList("李强", "小货车", "13800000002", "已激活", "王磊", "中面包车", "13800000003", "申请中",
                "赵刚", "中货车", "13800000004", "已拒绝"), page(MyTuijianFragment.class));
        assertEquals(Arrays.asList("推荐奖励", "推荐司机李强注册奖励", "+ ¥50.00"), page(MyJiangliFragment.class).subList(0, 3));
        assertEquals(Arrays.asList("推荐奖励", "提现到中国工商银行(3445)", "- ¥100.00"), page(MyJiangliFragment.class).subList(6, 9));

        // the QR image of the invite link goes to the share sheet
        share.findViewById(R.id.layout_share_wechat).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.base + "files/invite_1.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savesTheCodeImageAndNeedsWeChatToOpenIt() {
        Dialog share = openShare();
        share.findViewById(R.id.tv_goshare).performClick();
        idle();
        assertEquals("微信未安装，请下载安装", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());

        File dir = new File(PathUtils2.PATH_IMAGE);
        dir.mkdirs();
        List<File> before = Arrays.asList(dir.listFiles());
        share.findViewById(R.id.layout_share_save).performClick();
        waitForToast("图片已保存到相册");
        assertFalse(share.isShowing());
        List<File> saved = new ArrayList<>(Arrays.asList(dir.listFiles()));
        saved.removeAll(before);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getName().endsWith(".png") && saved.get(0).length() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsThePosterWithTheInviteLinksQrCode() throws Exception {
        loginAs(WORKER);
        a = start(InviteDriverActivity.class);
        Bitmap poster = a.createBitmap("http://localhost/invite?code=YC0001");
        int[] px = new int[270 * 270];
        poster.getPixels(px, 0, 270, 155, 340, 270, 270);
        BinaryBitmap qr = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(270, 270, px)));
        assertEquals("http://localhost/invite?code=YC0001", new QRCodeReader().decode(qr).getText());
    }
}
