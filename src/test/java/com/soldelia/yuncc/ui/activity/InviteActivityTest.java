package com.soldelia.yuncc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The referral code of Index/reffer with the drivers who used it; copying the code. */
public class InviteActivityTest extends AppTestBase {

    @Test
    public void showsTheCodeAndItsDriversAndCopiesIt() {
        loginAs(WORKER);
        InviteActivity a = start(InviteActivity.class);
        TextView code = a.findViewById(R.id.tv_code);
        // getText() gives a CharSequence, so contentEquals is used to compare it with the String.
        waitUntil("code", () -> "YC0001".contentEquals(code.getText()));
        // Loading the code also makes the server write this image.
        assertNotNull(server.file("reffer_1.png"));
        View list = a.findViewById(R.id.recyclerView);
        // texts() flattens every row. The first row starts with name and phone, and 15 texts in
        // all cover the whole list.
        assertEquals(Arrays.asList("李强", "13800000002"), texts(list).subList(0, 2));
        assertEquals(Arrays.asList("普通司机", "小货车"), texts(list).subList(3, 5));
        assertEquals(15, texts(list).size());

        click(a, R.id.layout_code);
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YC0001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }
}
