/*
 * Bottom sheet that lets the user choose WeChat Pay or Alipay and pay for an order of the given
 * type. The confirm button posts the type and the pay way to the server. For WeChat, the server's
 * signed fields are sent to the WeChat app, and its result arrives later as a WEIXIN_PAY EventBus
 * event. For Alipay, the returned order string is paid on an io thread and the result map comes
 * back on the main thread. Both success paths meet in onPaySuccess, which notifies the listener
 * and dismisses the popup. EventBus registration is tied to the popup's lifecycle: onCreate
 * registers it and onDismiss unregisters it.
 */
package com.soldelia.yuncc.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.PayResult;
import com.soldelia.yuncc.bean.WeiXinPayBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.lxj.xpopup.core.BottomPopupView;
import com.galrito.base.Iview;
import com.galrito.event.BaseEventType;
import com.galrito.event.EventFilterBean;
import com.galrito.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayBottomView extends BottomPopupView {
    private Iview iview;
    private OnPayResult onPayResult;
    /**
     * 1 selects WeChat and any other value selects Alipay at confirm time. It defaults to WeChat,
     * and only the two option rows change it.
     */
    private int payType = 1;
    @BindView(R.id.weixin_check)
    RadioButton weixinCheck;
    @BindView(R.id.zhifubao_check)
    RadioButton zhifubaoCheck;
    /**
     * Sent as the "type" parameter in both payment requests; the pay way travels separately as
     * "pay".
     */
    private String type;

    /**
     * The Iview supplies the popup's context, the owner for the request callbacks and the activity
     * that the Alipay task needs.
     */
    public PayBottomView(@NonNull Iview iview,String type) {
        super(iview.getIviewContext());
        this.iview=iview;
        this.type=type;
    }

    public void setOnPayResult(OnPayResult onPayResult) {
        this.onPayResult = onPayResult;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registration lasts until onDismiss, so WEIXIN_PAY events reach onEvent only while the
        // popup is open; binding must follow onCreate so that the radio buttons exist.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.button_apply, R.id.weixin_apply, R.id.zhifubao_apply})
    public void onViewClicked(View view) {
        // The option rows set both radio buttons by hand so that exactly one stays checked, and
        // they keep payType in step with that choice.
        switch (view.getId()) {
            case R.id.weixin_apply:
                zhifubaoCheck.setChecked(false);
                weixinCheck.setChecked(true);
                payType = 1;
                break;
            case R.id.zhifubao_apply:
                zhifubaoCheck.setChecked(true);
                weixinCheck.setChecked(false);
                payType = 2;
                break;
            case R.id.button_apply:
                if (payType==1){
                    payWechat();
                }else {
                    getPayAli("ali",type);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFilterBean event) {

        if (BaseEventType.WEIXIN_PAY.equals(event.type)) {
            // event.value must be an integer string, or parsing throws here; 0 counts as success
            // and any other code shows the cancel toast.
            int code = Integer.parseInt(event.value.toString());
            if (code==0){
                onPaySuccess();
            }else {
                ToastUtils.showShort("取消支付");
            }
        }
    }

    public void payWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        // Compares the installed app's API level with the SDK's pay threshold; the server is asked
        // for an order only when the app is installed and meets that level.
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (api.isWXAppInstalled()) {
            if (isPaySupported) {
                getPayInfo("wx",type);
            } else {
                ToastUtils.showShort("微信版本过低,请升级");
            }
        } else {
            ToastUtils.showShort("微信未安装，请下载安装");
        }
    }

    public void getPayInfo(String payWay,String payType) {
        PostRequest postRequest = EasyHttp.post("Pay/Pay");
        postRequest.params("type", payType);
        postRequest.params("pay", payWay);
        // The dialog callback is bound to the iview, and onSuccess receives the response already
        // parsed into WeiXinPayBean.
        postRequest.execute(new HttpDialogCallBack<WeiXinPayBean>(iview) {
            @Override
            public void onSuccess(WeiXinPayBean bean) {
                setPayWayWX(bean);
            }
        });

    }

    private void setPayWayWX(WeiXinPayBean bean) {
        // The API is created without an app id and then registered with the id from the server
        // response, so the same id signs the request below.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp(bean.getAppid());
        Runnable payRunnable = () -> {
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            // packageValue is a fixed literal, while every other field is copied from the
            // server-signed bean.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.sign = bean.getSign();
            msgApi.sendReq(req);
        };
        // 在子线程中发起支付请求
        Thread payThread = new Thread(payRunnable);
        // The result is not returned on this thread; the WeChat app's answer comes back through
        // onEvent.
        payThread.start();

    }


    /* 支付宝支付 */
    public void getPayAli(String payWay,String payType) {
        // Here the response is taken as the raw order string and handed straight to the Alipay
        // task.
        PostRequest postRequest = EasyHttp.post("Pay/pay");
        postRequest.params("type", payType);
        postRequest.params("pay", payWay);
        postRequest.execute(new HttpDialogCallBack<String>(iview) {
            @Override
            public void onSuccess(String orderinfo) {
                setPayWayAli(orderinfo);
            }
        });

    }

    private void setPayWayAli(String orderinfo) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                // payV2 blocks until the user finishes in the Alipay flow, which is why the work
                // is subscribed on the io scheduler.
                PayTask alipay = new PayTask(iview.getIviewActivity());
                Map<String, String> resultM = alipay.payV2(orderinfo, true);
                emitter.onNext(resultM);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Map<String, String> map) {
                PayResult payResult = new PayResult(map);
                String message = payResult.getResult();
                // Only result status "9000" counts as success; otherwise the SDK's message is
                // shown, or the cancel text if that message is empty.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    onPaySuccess();
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showShort(message);
                    } else {
                        ToastUtils.showShort("取消支付");
                    }
                }
            }
        });
    }

    /**
     * Shared by both payment flows; the listener is optional, and the popup dismisses whether or
     * not one is set.
     */
    private void onPaySuccess() {
        if (onPayResult != null) {
            onPayResult.onSuccess();
        }
        dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pay_bottom;
    }

    /**
     * Callback for the host screen; onSuccess fires just before the popup dismisses itself.
     */
    public interface OnPayResult {
        void onSuccess();

        void onFaild();

        void onCancel();
    }
}
