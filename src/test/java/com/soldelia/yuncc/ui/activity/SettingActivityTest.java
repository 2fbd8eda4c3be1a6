package com.soldelia.yuncc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.backend.Model;
import com.soldelia.yuncc.ui.user.LoginActivity;
import com.soldelia.yuncc.util.Utils;

import org.junit.Test;

/** Settings from the profile tab: update check (none, optional, forced) and logout. */
public class SettingActivityTest extends AppTestBase {

    @Test
    public void checksForUpdatesAndLogsOut() throws Exception {
        loginAs(WORKER);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.setting);
        Activity setting = startNext();
        click(setting, R.id.check_update);
        // With the server's first version there is nothing to update.
        waitForToast("无需更新");

        Model.Version v = server.state().version;
        // versionCode 20 is taken as newer than the app's, so the update screen opens.
        v.versionCode = 20;
        v.versionName = "6.2.0";
        click(setting, R.id.check_update);
        Activity update = startNextWhenStarted();
        assertEquals("新版本：6.2.0", text(update, R.id.tv_version));
        assertEquals(v.updateDesc, text(update, R.id.tv_remark));
        click(update, R.id.tv_update);
        // "更新" opens the apk's URL as the intent data.
        assertEquals(v.apkUrl, shadowOf(app).getNextStartedActivity().getDataString());
        click(update, R.id.tv_later);
        assertTrue(update.isFinishing());

        v.forceUpdate = true;
        click(setting, R.id.check_update);
        Activity forced = startNextWhenStarted();
        assertEquals(View.GONE, forced.findViewById(R.id.tv_later).getVisibility());
        // In a forced update Back does nothing, and "稍后" is gone too.
        forced.onBackPressed();
        assertFalse(forced.isFinishing());

        click(setting, R.id.logout);
        // Logout leaves an empty token rather than none.
        assertEquals("", Utils.getToken());
        // Both the home and settings screens close, and login is started.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
