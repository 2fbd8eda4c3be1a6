package com.soldelia.yuncc.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.bean.DuizhangBean;
import com.soldelia.yuncc.ui.activity.ApplyDuizhangActivity;
import com.soldelia.yuncc.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The captain popup (its picture, "apply" opening ApplyDuizhangActivity, close) and the home tip. */
public class PicCenterPopTest extends AppTestBase {

    @Test
    public void popupLeadsToTheCaptainApplication() throws Exception {
        loginAs(WORKER);
        SettingActivity a = start(SettingActivity.class);
        // The bean carries only yq_image, pointing at a fake-server file, so the picture loads
        // over the network.
        DuizhangBean bean = new Gson().fromJson("{\"yq_image\":\"" + server.base + "files/head.png\"}", DuizhangBean.class);
        new XPopup.Builder(a).asCustom(new PicCenterPop(a, bean)).show();
        Dialog pop = ShadowDialog.getLatestDialog();
        ImageView pic = pop.findViewById(R.id.iv_pic);
        // The picture arrives asynchronously.
        waitUntil("picture shown", () -> pic.getDrawable() != null);
        pop.findViewById(R.id.view_go).performClick();
        // view_go dismisses the popup before the application screen opens.
        assertFalse(pop.isShowing());
        Activity apply = startNext();
        assertEquals(ApplyDuizhangActivity.class, apply.getClass());
        click(apply, R.id.apply);
        waitForToast("申请已提交，请等待审核");
        assertTrue(apply.isFinishing());
        // Applying sets duizhang to 1 on the server.
        assertEquals(1, server.state().driver(WORKER).duizhang);

        new XPopup.Builder(a).asCustom(new PicCenterPop(a, bean)).show();
        pop = ShadowDialog.getLatestDialog();
        // Idles so the popup finishes showing before close is tapped.
        idle();
        pop.findViewById(R.id.iv_close).performClick();
        assertFalse(pop.isShowing());

        new XPopup.Builder(a).asCustom(new HomeTip(a)).show();
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "开启工作状态后，附近的新订单会显示在首页，并有声音提醒。"));
    }
}
