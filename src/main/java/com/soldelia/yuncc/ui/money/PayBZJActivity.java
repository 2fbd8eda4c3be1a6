/*
 * Shows the deposit price passed in the launching Intent and lets the user pay it by WeChat or
 * Alipay. onViewClicked stores the chosen method in payType. The pay button then starts either the
 * WeChat chain (payWechat, getPayInfo, setPayWayWX) or the Alipay chain (getPayAli, setPayWayAli).
 * Alipay's result comes back on the main thread through an RxJava observer, while the WeChat
 * result arrives later as an EventBus event handled by onEvent. Both success paths end in
 * onPaySuccess, which opens WalletActivity and closes this screen.
 */
package com.soldelia.yuncc.ui.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.BZJBean;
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

public class PayBZJActivity extends BaseActivity {
    @BindView(R.id.weixin_check)
    RadioButton weixinCheck;
    @BindView(R.id.zhifubao_check)
    RadioButton zhifubaoCheck;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Selected payment method: 1 means WeChat and 2 means Alipay. It starts at 1, so pressing pay
     * before tapping either row takes the WeChat path.
     */
    private int payType = 1;


    @Override
    protected void processLogic() {
        // Views must be bound before tvPrice is written below.
        ButterKnife.bind(this);
        setTopTitle("充值支付");
        // A BZJBean is expected under the "data" extra, because the price line dereferences it
        // directly.
        BZJBean data = (BZJBean) getIntent().getSerializableExtra("data");
        // Registering lets onEvent receive the WeChat payment result once setPayWayWX has handed
        // the request to WeChat.
        EventBus.getDefault().register(this);
        // For example, a deposit price of 200 is shown as "200元".
        tvPrice.setText(data.getDeposit_price() + "元");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_bzj;
    }
    @OnClick({R.id.zhifubao_apply, R.id.weixin_apply, R.id.tv_pay})
    public void onViewClicked(View view) {
        // Each row click sets both radio buttons explicitly, so only the tapped one shows as
        // checked, and records the matching payType. The pay button dispatches on payType alone.
        switch (view.getId()) {
            case R.id.zhifubao_apply:
                zhifubaoCheck.setChecked(true);
                weixinCheck.setChecked(false);
                payType = 2;
                break;
            case R.id.weixin_apply:
                zhifubaoCheck.setChecked(false);
                weixinCheck.setChecked(true);
                payType = 1;
                break;
            case R.id.tv_pay:
                if (payType == 1) {
                    payWechat();
                } else {
                    // Alipay is requested with pay "ali" and type "1". The WeChat path in this
                    // screen sends the same type "1".
                    getPayAli("ali", "1");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFilterBean event) {
        // Only WEIXIN_PAY events are handled. The value is parsed as an integer code: 0 counts as
        // success and any other number shows the cancel toast. A non-numeric value makes parseInt
        // throw NumberFormatException.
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

    /**
     * 微信支付
     */
    public void payWechat() {
        // These are device checks made before any server call. WeChat must be installed, and its
        // supported API level must reach PAY_SUPPORTED_SDK_INT. Otherwise only a toast is shown
        // and no order is requested.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getIviewContext(), "YOUR_WECHAT_APP_ID");
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (msgApi.isWXAppInstalled()) {
            if (isPaySupported) {
                getPayInfo("wx", "1");
            } else {
                showToast("微信版本过低,请升级");
            }
        } else {
            showToast("微信未安装，请下载安装");
        }
    }

    public void getPayInfo(String pay, String type) {
        // Posts pay and type to "Pay/Pay" and expects a WeiXinPayBean in reply. The order is
        // forwarded to WeChat only when type is "1", which is the value payWechat passes.
        EasyHttp.post("Pay/Pay")
                .params("type", type)
                .params("pay", pay)
                .execute(new HttpDialogCallBack<WeiXinPayBean>(this) {
                    @Override
                    public void onSuccess(WeiXinPayBean weiXinPayBean) {
                        if (type.equals("1")) {
                            setPayWayWX(weiXinPayBean);
                        }
                    }
                });

    }

    private void setPayWayWX(WeiXinPayBean weiXinPayBean) {
        // The app id registered here comes from the server response, the same bean that fills
        // request.appId below.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getIviewContext(), null);
        msgApi.registerApp(weiXinPayBean.getAppid());
        // The PayReq fields are copied unchanged from the server's signed response. "Sign=WXPay"
        // is the fixed package value the WeChat SDK uses for app payments. Altering any field
        // would break the signature check.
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
        // sendReq runs on a new plain thread. Nothing is returned here; the outcome is read only
        // in onEvent.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void getPayAli(String paytype, String type) {
        // The response body is treated as the Alipay order string and passed straight to
        // setPayWayAli.
        EasyHttp.post("Pay/pay")
                .params("type", type)
                .params("pay", paytype)
                .execute(new HttpDialogCallBack<String>(PayBZJActivity.this) {
                    @Override
                    public void onSuccess(String orderinfo) {
                        setPayWayAli(orderinfo);
                    }
                });
    }

    private void setPayWayAli(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler. The resulting
        // map is observed on the main thread, where toasts and the popup can be shown. The
        // argument true asks the SDK to show its loading indicator.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(PayBZJActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        // PayResult wraps the raw map returned by payV2; the status and result
                        // text are both read from it.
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

    private void onPaySuccess() {
        // The popup has only a confirm button, so confirming is the only way to continue.
        // Confirming opens WalletActivity and finishes this activity, so Back does not return to
        // the paid screen.
        new XPopup.Builder(PayBZJActivity.this)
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
}
