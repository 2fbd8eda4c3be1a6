/*
 * Shows the user's wallet by posting to Account/myWallet; each successful reply goes through
 * setData, which fills the balance, deposit and under-review labels and stores the reply in
 * walletBean. The same reload runs at start, on a new intent, on the base class's retry and
 * whenever a BankBean event arrives on the EventBus. Click handling reads the stored walletBean to
 * pick the recharge, withdraw, bank card, account details or deposit screen, so clicks made before
 * the first reply take the not-loaded branches.
 */
package com.soldelia.yuncc.ui.money;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.bean.BankBean;
import com.soldelia.yuncc.bean.WalletBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity {


    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.shenhezhong)
    TextView shenhezhong;
    @BindView(R.id.baozhengjin)
    TextView baozhengjin;

    /**
     * Latest wallet reply, null until the first request succeeds; each null check in onViewClicked
     * then behaves as if its condition did not hold.
     */
    private WalletBean walletBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads so the figures are current whenever the activity is handed a new intent instead
        // of being created again.
        getData();
    }

    @Override
    protected void processLogic() {
        // Paired with the unregister in onDestroy; without it onEvent would never fire, and
        // without the unregister the bus would keep the destroyed activity.
        EventBus.getDefault().register(this);

        setTopTitle("我的钱包");
        // Binding must precede getData so the TextViews that setData writes are already assigned.
        ButterKnife.bind(this);
        getData();
    }

    public void getData(){

        EasyHttp.post("Account/myWallet").execute(new HttpViewCallBack<WalletBean>(this) {
            @Override
            public void onSuccess(WalletBean bean) {
                setData(bean);
            }
        });
    }

    public void setData(WalletBean walletBean){
        this.walletBean = walletBean;
        // Concatenating with an empty string gives text even when the getter returns null, which
        // then shows as the word null.
        yue.setText(""+walletBean.getBalance());
        baozhengjin.setText("保证金余额:"+walletBean.getDeposit());
        shenhezhong.setText("审核中余额:"+walletBean.getCheck_amount());

    }

    /**
     * Any BankBean posted on the default bus, whatever its contents, reloads the wallet on the
     * main thread so a changed bank value reaches the click logic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankBean bean){
        getData();
    }

    @OnClick({R.id.recharge, R.id.tixian, R.id.yue_list, R.id.my_bank,R.id.pay_bzj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                startActivity(new Intent(this,RechargeActivity.class));
                break;
            case R.id.tixian:
                // The balance string is parsed as a double: "0" or "-3.5" shows the popup whose
                // single button goes to MainActivity, while "0.01" goes on to the bank check; with
                // a null walletBean both checks are skipped and WithdrawActivity opens.
                if(walletBean!=null&&Double.parseDouble(walletBean.getBalance())<=0){
                    new XPopup.Builder(this).asConfirm("提示", "当前余额不足，请开始接单吧", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(getIviewContext(), MainActivity.class));
                        }
                    }).hideCancelBtn().show();
                }else {
                    if(walletBean!=null&&walletBean.getBank()==0){
                        startActivity(new Intent(this,AddBankActivity.class));
                    }else {
                        startActivity(new Intent(this,WithdrawActivity.class));
                    }
                }
                break;
            case R.id.yue_list:
                startActivity(new Intent(this, AcountDetailsActivity.class));
                break;
            case R.id.my_bank:
                // A bank value of 0 sends the user to AddBankActivity first, the same rule the
                // withdraw branch applies.
                if(walletBean!=null&&walletBean.getBank()==0){
                    startActivity(new Intent(this,AddBankActivity.class));
                }else {
                    startActivity(new Intent(this,BankCardActivity.class));
                }
                break;
            case R.id.pay_bzj:
                // A vip value of 1 only shows a notice with no confirm action; any other value, or
                // no data yet, opens BZJInfoActivity.
                if(walletBean!=null&&walletBean.getVip()==1){
                    new XPopup.Builder(this).asConfirm("提示", "我的保证金已缴纳请在钱包查看保证金余额", null).hideCancelBtn().show();
                }else {
                    startActivity(new Intent(this, BZJInfoActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        // A retry after a failed load just repeats the wallet request.
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding or calling this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
