/*
 * Lets the user type a recharge amount and pay it by WeChat or Alipay. The chosen method lives
 * only in the two CheckBoxes: setChecks toggles them, and the apply button reads weixinCheck to
 * choose the WeChat chain (payWechat, getPayInfo, setPayWayWX) or the Alipay chain (getPayAli,
 * goPayAli). As called here, both server requests carry the typed amount and type "2". Alipay
 * results come back through an RxJava observer on the main thread, and WeChat results through an
 * EventBus event. Success on either path opens WalletActivity and closes this screen.
 */
package com.soldelia.yuncc.ui.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.PayResult;
import com.soldelia.yuncc.bean.WeiXinPayBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.galrito.base.BaseActivity;
import com.galrito.event.BaseEventType;
import com.galrito.event.EventFilterBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity{
    @BindView(R.id.zhifubao_check)
    CheckBox zhifubaoCheck;
    @BindView(R.id.weixin_check)
    CheckBox weixinCheck;

    /**
     * 充值金额
     */
    @BindView(R.id.et_money)
    EditText et_money;


    @Override
    protected void processLogic() {
        setTopTitle("充值");
        // Registering is what lets onEvent receive the WeChat result after setPayWayWX hands the
        // request to WeChat.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @OnClick({R.id.weixin_apply, R.id.zhifubao_apply, R.id.button_apply})
    public void onViewClicked(View view) {
        // Row clicks only change the check marks. Only button_apply starts a payment.
        switch (view.getId()) {
            case R.id.zhifubao_apply:
                setChecks(1);
                break;
            case R.id.weixin_apply:
                setChecks(0);
                break;
            case R.id.button_apply:
                // Only weixinCheck is read. When it is unchecked, the Alipay path runs whatever
                // zhifubaoCheck shows, so with neither box checked, apply goes to Alipay.
                if (weixinCheck.isChecked()){
                    payWechat();
                }else {
                    // Type "2" is sent on both paths in this screen.
                    getPayAli("ali", "2");
                }

                break;
        }
    }

    /**
     * 0 selects WeChat and 1 selects Alipay; any other value leaves both boxes unchanged.
     */
    public void setChecks(int position){
        if (position == 0){
            weixinCheck.setChecked(true);
            zhifubaoCheck.setChecked(false);
        }else if (position == 1){
            weixinCheck.setChecked(false);
            zhifubaoCheck.setChecked(true);
        }
    }


    /**
     * 阿里支付
     */
    public void getPayAli(String pay,String type){
        // The amount goes to the server as typed text, with no numeric parsing; for example "50"
        // is posted as "50". Only an empty field is stopped, with a toast and no request.
        String amount = et_money.getText().toString();
        if (TextUtils.isEmpty(amount)){
            showToast("请先输入充值金额");
            return;
        }
        // The response body is used as the Alipay order string for goPayAli.
        EasyHttp.post("Pay/pay")
                .params("type",type)
                .params("pay",pay)
                .params("amount",amount)
                .execute(new HttpDialogCallBack<String>(RechargeActivity.this) {
                    @Override
                    public void onSuccess(String orderinfo) {
                        goPayAli(orderinfo);
                    }
                });
    }

    public void goPayAli(String orderinfo){
        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and its map is
        // observed on the main thread for the UI updates. The argument true asks the SDK to show
        // its loading indicator.
        Observable.create((ObservableOnSubscribe<Map<String,String>>) observableEmitter -> {
            PayTask alipay = new PayTask(RechargeActivity.this);
            Map<String, String> result = alipay.payV2(orderinfo, true);
            observableEmitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        // PayResult wraps the map returned by payV2, and the status and result
                        // text are read from it.
                        PayResult payResult = new PayResult(stringStringMap);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            onPaySuccess();
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            if (!TextUtils.isEmpty(resultInfo)) {
                                showToast(resultInfo);
                            } else {
                                showToast("取消支付");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFilterBean event) {
        // Only WEIXIN_PAY events are handled. Code 0 counts as success and any other number shows
        // the cancel toast. A non-numeric value makes parseInt throw NumberFormatException.
        if (BaseEventType.WEIXIN_PAY.equals(event.type)) {
            int code = Integer.parseInt(event.value.toString());
            if (code == 0) {
                //支付成功
                onPaySuccess();
            } else {
                //支付取消
                showToast("取消支付");
            }
        }
    }
    private void onPaySuccess() {
        // Confirming is the only way out of the popup. It opens WalletActivity and finishes this
        // activity, so Back does not return to the recharge form.
        new XPopup.Builder(RechargeActivity.this)
                .asConfirm("提示", "支付成功", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getIviewContext(), WalletActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .hideCancelBtn()
                .show();
    }

    /**
     * 微信支付
     */
    public void payWechat() {
        // The device checks come first: WeChat must be installed and support payment. If either
        // check fails, a toast is shown and the amount is never read.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getIviewContext(), "YOUR_WECHAT_APP_ID");
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (msgApi.isWXAppInstalled()) {
            if (isPaySupported) {
                getPayInfo("wx", "2");
            } else {
                showToast("微信版本过低,请升级");
            }
        } else {
            showToast("微信未安装，请下载安装");
        }
    }

    /**
     * 微信
     * @param type:1保证金；2充值
     */
    public void getPayInfo(String pay,  String type) {

        // The amount check runs only after the WeChat device checks have passed; an empty field
        // shows a toast and sends no request.
        String amount = et_money.getText().toString();
        if (TextUtils.isEmpty(amount)){
            showToast("请先输入充值金额");
            return;
        }
        EasyHttp.post("Pay/pay")
                .params("type",type)
                .params("pay",pay)
                .params("amount",amount)
                .execute(new HttpDialogCallBack<WeiXinPayBean>(this) {
                    @Override
                    public void onSuccess(WeiXinPayBean weiXinPayBean) {
                        // payWechat always passes "2", so on that path every successful response
                        // is forwarded to WeChat.
                        if (type.equals("2")) {
                            setPayWayWX(weiXinPayBean);
                        }
                    }
                });
    }

    private void setPayWayWX(WeiXinPayBean weiXinPayBean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getIviewContext(), null);
        // The app id registered here comes from the server response, the same bean whose fields
        // fill the PayReq.
        msgApi.registerApp(weiXinPayBean.getAppid());
        // The fields are copied unchanged from the signed server response, and "Sign=WXPay" is the
        // SDK's fixed app-payment package value. Altering any field would break the signature
        // check.
        Runnable payRunnable = () -> {

            PayReq request = new PayReq();
            request.appId = weiXinPayBean.getAppid();
            request.partnerId = weiXinPayBean.getPartnerid();
            request.prepayId = weiXinPayBean.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = weiXinPayBean.getNoncestr();
            request.timeStamp = weiXinPayBean.getTimestamp();
            request.sign = weiXinPayBean.getSign();
            msgApi.sendReq(request);
        };

        // sendReq runs on a new thread. The payment result is read only in onEvent.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
