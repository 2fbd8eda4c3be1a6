package com.soldelia.yuncc.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.backend.BackendStandIn;
import com.soldelia.yuncc.ui.activity.ChargeSheetActivity;
import com.soldelia.yuncc.ui.activity.CityActivity;
import com.soldelia.yuncc.ui.user.LoginActivity;
import com.soldelia.yuncc.util.Utils;

import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Rules of the request callbacks: an unknown token (code -1) logs out; no server (1009) shows a reloadable error. */
public class HttpCallBackTest extends AppTestBase {

    private void assertLoggedOut() {
        // Logging out leaves the token empty and starts the login screen.
        assertEquals("", Utils.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownTokenLogsOut() {
        Utils.setToken("expired");
        Activity sheet = start(ChargeSheetActivity.class);
        waitUntil("screen closed", sheet::isFinishing);
        assertLoggedOut();

        loginAs(WORKER);
        server.state().driver(WORKER).token = null;
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        waitForToast("登录已失效，请重新登录");
        assertLoggedOut();

        // a background request has no screen: the login screen opens from the application
        Utils.setToken("expired");
        // A null screen: the logout must start login from the application.
        EasyHttp.post("Index/getInfo").execute(new BaseHttpCallBack<String>(null) {
            @Override
            public void onSuccess(String s) {
            }
        });
        // Peek, not get, so that assertLoggedOut can still take the intent.
        waitUntil("logged out", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertLoggedOut();
    }

    private static String error(Activity a) {
        View v = a.findViewById(R.id.base_error_msg);
        // Null when the message view is absent or its parent is not visible. A hidden error counts
        // as no error.
        return v == null || ((View) v.getParent()).getVisibility() != View.VISIBLE ? null : ((TextView) v).getText().toString();
    }

    @Test
    public void unreachableServerShowsAnErrorThatReloads() {
        // With no active network set, the screen reports no network before it tries the server.
        server.stop();
        CityActivity city = start(CityActivity.class);
        waitUntil("no network", () -> "无法连接到网络，请检查网络设置".equals(error(city)));

        // A connected wifi network gets the retry past the network check, so it fails at the
        // stopped server.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(city, R.id.base_retry);
        waitUntil("server down", () -> "网络连接失败".equals(error(city)));

        // Replaces server, so later steps and the stop use the running instance.
        server = BackendStandIn.start();
        click(city, R.id.base_retry);
        waitUntil("provinces", () -> findByText(city.getWindow().getDecorView(), "河北省") != null);
        assertEquals(null, error(city));
    }
}
