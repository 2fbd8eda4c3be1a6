package com.soldelia.yuncc.ui.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;

import org.junit.Test;

/** Resetting a forgotten password from the login screen; the new one then logs in. */
public class PasswordActivityTest extends AppTestBase {

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget);
        Activity reset = startNext();
        // The cases run in order on one screen. The last one resets the password and closes the
        // screen.
        String[][] cases = {{"1380000000", "abc888", "请输入正确的手机号"}, {WORKER, "", "请输入新密码"},
                {WORKER, "abc888", "密码已重置，请重新登录"}};
        for (String[] c : cases) {
            setText(reset, R.id.et_phone, c[0]);
            setText(reset, R.id.et_pwd, c[1]);
            click(reset, R.id.submit);
            waitForToast(c[2]);
        }
        assertTrue(reset.isFinishing());
        // The login screen stayed open under the reset screen, so it is reused to prove the new
        // password works.
        setText(login, R.id.phoneEditText, WORKER);
        setText(login, R.id.sign_et, "abc888");
        click(login, R.id.loginTv);
        waitUntil("logged in with the new password", login::isFinishing);
    }
}
