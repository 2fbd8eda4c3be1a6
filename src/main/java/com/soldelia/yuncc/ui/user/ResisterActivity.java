package com.soldelia.yuncc.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.ResistBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.galrito.base.BaseActivity;
import com.galrito.utils.RegexUtils;
import com.zhouyou.http.EasyHttp;

/**
 * First sign-up screen: phone and password; the new account id goes on to InputUserInfoActivity.
 */
public class ResisterActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPwd;
    private EditText etPwd2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resister;
    }

    @Override
    protected void processLogic() {
        setTopTitle("注册");
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        etPwd2 = findViewById(R.id.et_pwd2);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        // final because the callback below reads it after the request returns.
        final String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        // The checks run in order (phone, empty password, match) and stop at the first failure, so
        // one toast shows per click.
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // The passwords are compared exactly as typed, without trimming, so a trailing space
        // counts as a difference.
        if (!pwd.equals(etPwd2.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        EasyHttp.post("Login/resist")
                .params("mphone", phone)
                .params("pwd", pwd)
                .execute(new HttpDialogCallBack<ResistBean>(this) {
                    @Override
                    public void onSuccess(ResistBean bean) {
                        Intent intent = new Intent(getIviewContext(), InputUserInfoActivity.class);
                        // The next screen needs both the new account id and the phone; the phone
                        // comes from this field, not from the server's answer.
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        // Finished so that back from the next screen does not return to the
                        // sign-up form.
                        finish();
                    }
                });
    }
}
