package com.soldelia.yuncc.ui.money;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.BankBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds the bank card; the wallet reloads on the BankBean event.
 */
public class AddBankActivity extends BaseActivity {

    private EditText etName;
    private EditText etBankName;
    private EditText etBankNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void processLogic() {
        setTopTitle("添加银行卡");
        etName = findViewById(R.id.et_name);
        etBankName = findViewById(R.id.et_bank_name);
        etBankNum = findViewById(R.id.et_bank_num);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        String name = etName.getText().toString().trim();
        String bank = etBankName.getText().toString().trim();
        String num = etBankNum.getText().toString().trim();
        // Fields are checked in screen order and only the first empty one is reported; values are
        // trimmed, so whitespace alone counts as empty.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            showToast("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(num)) {
            showToast("请输入银行卡号");
            return;
        }
        // The trimmed values are sent, not the raw text.
        EasyHttp.post("Account/addBank")
                .params("real_name", name)
                .params("bank_name", bank)
                .params("bank_number", num)
                .execute(new HttpDialogCallBack<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        showToast(s);
                        // Posted before finish, so the wallet reloads; the event carries no data.
                        EventBus.getDefault().post(new BankBean());
                        finish();
                    }
                });
    }
}
