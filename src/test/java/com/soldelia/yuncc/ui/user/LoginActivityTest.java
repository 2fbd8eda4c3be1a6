package com.soldelia.yuncc.ui.user;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.util.Utils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in (form checks, refusal, success, double back to exit, denied permissions). */
public class LoginActivityTest extends AppTestBase {

    /**
     * Fills both fields as given, empty strings included, then taps login.
     */
    private void login(LoginActivity a, String phone, String pwd) {
        setText(a, R.id.phoneEditText, phone);
        setText(a, R.id.sign_et, pwd);
        click(a, R.id.loginTv);
    }

    @Test
    public void loginStoresTheDriverAndOpensHome() {
        LoginActivity a = start(LoginActivity.class);
        login(a, WORKER, "123456");
        waitUntil("login screen closed", a::isFinishing);
        assertEquals(server.state().driver(WORKER).token, Utils.getToken());
        assertEquals("1", Utils.getAccountId());
        assertEquals(0, Utils.getWorkState());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formChecksAndRefusalKeepTheScreen() {
        LoginActivity a = start(LoginActivity.class);
        // The same screen takes every case in order. The first three fail the form checks, and the
        // last is refused on the wrong password.
        String[][] cases = {{"", "123456", "请输入手机号"}, {"12800000001", "123456", "手机号格式不正确"},
                {WORKER, "", "请输入密码"}, {WORKER, "654321", "账号或密码错误"}};
        for (String[] c : cases) {
            login(a, c[0], c[1]);
            waitForToast(c[2]);
        }
        assertFalse(a.isFinishing());
        // No case stores a token.
        assertEquals("", Utils.getToken());
    }

    @Test
    public void secondBackWithinTheDelayExits() {
        // Another screen is opened first, so the exit can be seen finishing it along with the
        // login screen.
        PasswordActivity other = start(PasswordActivity.class);
        LoginActivity a = start(LoginActivity.class);
        a.onBackPressed();
        assertEquals("在按一次退出", ShadowToast.getTextOfLatestToast());
        // 1600 ms lets the first press expire, so the next press counts as a new first press and
        // shows a second toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        a.onBackPressed();
        assertFalse("the first press has expired", a.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // This press comes within the delay of the previous one, so the app exits.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void deniedPermissionsAreAskedForAgain() {
        LoginActivity a = start(LoginActivity.class);
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        String[] asked = first.requestedPermissions;
        // from Android 11 on, background location in the same request would have the whole request ignored
        assertFalse(Arrays.asList(asked).contains(ACCESS_BACKGROUND_LOCATION));
        // Denying every permission with the rationale flag set means none counts as permanently
        // denied, so the screen explains and can ask again.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        for (String p : asked) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        a.onRequestPermissionsResult(10001, asked, denied);
        idle();
        // All denied groups are listed in one dialog line.
        String names = "存储、电话、定位、通话记录、相机、麦克风";
        assertTrue(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), names + "权限") != null);
        // Declining once only brings a second warning about closing the app.
        clickInDialog("暂不");
        assertTrue(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                names + "权限将会关闭应用程序,确定不开启吗?") != null);
        clickInDialog("取消");
        // Cancelling that warning issues a new permission request, seen as a different request
        // object.
        assertNotSame(first, shadowOf(a).getLastRequestedPermission());
    }
}
