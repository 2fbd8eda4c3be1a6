/*
 * Withdrawal screen: it posts to Account/clickWithdraw, and setData shows the returned holder
 * name, bank name, card ending and withdrawable balance and keeps the reply. Submitting posts the
 * typed amount with the stored account id to Account/Withdraw, and on success shows a toast and
 * closes the screen.
 */
package com.soldelia.yuncc.ui.money;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.WithdrawBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.keti)
    TextView keti;
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * Set by setData; submit reads its account id, so it always holds the reply of the last
     * successful load.
     */
    private WithdrawBean withdrawBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void processLogic() {
        // Views are bound before the request starts so setData can write to them.
        ButterKnife.bind(this);
        getData();
        setTopTitle("提现");
    }

    public void getData(){
        EasyHttp.post("Account/clickWithdraw").execute(new HttpViewCallBack<WithdrawBean>(this) {
            @Override
            public void onSuccess(WithdrawBean bean) {
                setData(bean);
            }
        });
    }

    public void setData(WithdrawBean withdrawBean){
        this.withdrawBean = withdrawBean;
        name.setText(withdrawBean.getReal_name());
        bankName.setText(withdrawBean.getBank_name());
        bankNum.setText("尾号"+withdrawBean.getBank_number());
        keti.setText("当前可提现金额为"+withdrawBean.getBalance()+"元");
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.submit:
                submit();
                break;
        }
    }

    public void submit(){
        String s = etMoney.getText().toString();
        // Only an empty field is rejected here; text such as 12.5, or any other typed value, is
        // sent unchanged as the money parameter.
        if(TextUtils.isEmpty(s)){
            showToast("请输入提现金额");
            return;
        }
        EasyHttp.post("Account/Withdraw").params("account_id",""+withdrawBean.getAccount_id()).params("money",s).execute(new HttpDialogCallBack<String>(this) {
            @Override
            public void onSuccess(String s) {
                showToast("提现申请已提交");
                finish();
            }
        });
    }
}
