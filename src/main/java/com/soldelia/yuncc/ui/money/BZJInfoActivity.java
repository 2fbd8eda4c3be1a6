package com.soldelia.yuncc.ui.money;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.BZJBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

/**
 * Deposit: amount and state; pays it through PayBZJActivity while unpaid.
 */
public class BZJInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bzj_info;
    }

    @Override
    protected void processLogic() {
        setTopTitle("保证金");
        getData();
    }

    public void getData() {
        EasyHttp.post("Account/deposit").execute(new HttpViewCallBack<BZJBean>(this) {
            @Override
            public void onSuccess(BZJBean bean) {
                setData(bean);
            }
        });
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }

    public void setData(final BZJBean bean) {
        ((TextView) findViewById(R.id.tv_price)).setText(bean.getDeposit_price() + "元");
        // Only is_pay 1 counts as paid; any other value shows unpaid and the pay button.
        boolean paid = bean.getIs_pay() == 1;
        ((TextView) findViewById(R.id.tv_state)).setText(paid ? "已缴纳" : "未缴纳");
        View pay = findViewById(R.id.pay);
        pay.setVisibility(paid ? View.GONE : View.VISIBLE);
        // Set even when the button is hidden; each load replaces the listener with one holding the
        // latest bean.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is passed as the "data" extra, so BZJBean must stay Serializable or
                // Parcelable.
                startActivity(new Intent(BZJInfoActivity.this, PayBZJActivity.class).putExtra("data", bean));
            }
        });
    }
}
