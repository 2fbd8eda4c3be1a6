package com.soldelia.yuncc.ui.money;

import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.BankBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

/**
 * The driver's bank card.
 */
public class BankCardActivity extends BaseActivity {

    /**
     * The layout holds the tv_real_name, bank_name and bank_num text views that setData fills.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void processLogic() {
        setTopTitle("我的银行卡");
        getData();
    }

    /**
     * Fetches the card afresh on every call; it is used both on first show and on retry.
     */
    public void getData() {
        EasyHttp.post("Account/bankInfo").execute(new HttpViewCallBack<BankBean>(this) {
            @Override
            public void onSuccess(BankBean bean) {
                setData(bean);
            }
        });
    }

    @Override
    public void onRetryLoad() {
        // super comes first, so the base class acts before the new request starts.
        super.onRetryLoad();
        getData();
    }

    public void setData(BankBean bean) {
        ((TextView) findViewById(R.id.tv_real_name)).setText(bean.getReal_name());
        ((TextView) findViewById(R.id.bank_name)).setText(bean.getBank_name());
        ((TextView) findViewById(R.id.bank_num)).setText(bean.getBank_number());
    }
}
