package com.soldelia.yuncc.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.galrito.base.BaseActivity;
import com.galrito.utils.RegexUtils;
import com.zhouyou.http.EasyHttp;

/**
 * Forgotten password: sets a new password for a phone number.
 */
public class PasswordActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void processLogic() {
        setTopTitle("忘记密码");
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        // The phone is trimmed but the password is not, so spaces typed in a password are kept.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        // The phone is checked before the password, so only one toast shows per click.
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // Any non-empty password is accepted here.
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入新密码");
            return;
        }
        EasyHttp.post("Login/forgetPwd")
                .params("mphone", phone)
                .params("pwd", pwd)
                .execute(new HttpDialogCallBack<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        // Shows the server's own message text, then leaves the screen.
                        showToast(s);
                        finish();
                    }
                });
    }
}
