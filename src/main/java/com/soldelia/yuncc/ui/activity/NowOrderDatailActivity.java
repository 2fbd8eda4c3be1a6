/*
 * Shows the details of one order that can still be grabbed and lets the user grab it, either by
 * tapping a button or by completing a slider. processLogic reads the order id from the launching
 * Intent, then getData posts it to the order-info endpoint and setData fills the views from the
 * returned bean. setData also starts a per-second countdown that keeps the grab button unclickable
 * until it reaches zero. vieForOrder posts the same id to the grab endpoint; on success it opens
 * the order screen for that id, and either way it closes this screen.
 */
package com.soldelia.yuncc.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.OrderDatailBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.soldelia.yuncc.service.MusicUtils;
import com.soldelia.yuncc.ui.view.CustomSlideToUnlockView;
import com.soldelia.yuncc.ui.view.PriceDetailDialog;
import com.soldelia.yuncc.util.DialogUtils;
import com.lxj.xpopup.XPopup;
import com.galrito.library.nestfulllistview.NestFullListView;
import com.galrito.library.nestfulllistview.NestFullViewAdapter;
import com.galrito.library.nestfulllistview.NestFullViewHolder;
import com.galrito.utils.DateUtils;
import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NowOrderDatailActivity extends BaseLocationActivity {

    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.start_adress)
    TextView startAdress;
    @BindView(R.id.start_adress2)
    TextView startAdress2;
    @BindView(R.id.end_adress)
    TextView endAdress;
    @BindView(R.id.end_adress2)
    TextView endAdress2;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.demand)
    TextView demand;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.grab_order)
    TextView grabOrder;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.qiangdan)
    CustomSlideToUnlockView qiangdan;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.top_view)
    FrameLayout topView;
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    /**
     * Null until the first successful load, which is why the click handlers and showPriceDetail
     * check it before use.
     */
    private OrderDatailBean orderDetail;
    /**
     * Read once from the "id" Intent extra, then sent by both the info request and the grab
     * request.
     */
    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_order_datail;
    }

    @Override
    protected void processLogic() {
        // Views must be bound before getData, because its callback writes into them.
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        setTopTitle("订单详情");
        getData();
        // Completing the slide grabs the order exactly as the grab_order button does.
        qiangdan.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int process) {
            }

            @Override
            public void onUnlocked() {
                vieForOrder();
            }
        });
    }

    /**
     * The callback only fills the views on success, so a failed load leaves orderDetail null;
     * onRetryLoad calls this again.
     */
    public void getData() {
        EasyHttp.post("Order/orderInfo")
                .params("id", id)
                .execute(new HttpViewCallBack<OrderDatailBean>(this) {
                    @Override
                    public void onSuccess(OrderDatailBean orderDatailBean) {
                        setData(orderDatailBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }

    /**
     * True from KitKat on, except on Essential phones running below Android O.
     */
    private static boolean supportTranslucent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !(QMUIDeviceHelper.isEssentialPhone() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O);
    }

    /**
     * Fills every view from the bean, including the list of drop-off rows, and starts the grab
     * countdown from getDowntime.
     */
    public void setData(OrderDatailBean orderDatailBean) {
        // A status above 1 shows a toast and closes the screen 1.5 s later, but the rest of the
        // method still runs and fills the views meanwhile.
        if (orderDatailBean.getZhuangtai() > 1) {
            showToast("订单已被抢走");
            time.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1500);
        }
        orderDetail = orderDatailBean;
        // Type 1 shows the use time and recolours the header; any other type shows the creation
        // time with the default colours.
        if (orderDatailBean.getType() == 1) {
            // The bean holds seconds, and the long literal keeps the millisecond product in long
            // arithmetic, which an int would overflow for values above 2,147,483 seconds.
            time.setText("预约订单 " + DateUtils.formatDateByFormat(new Date(orderDatailBean.getUse_time() * 1000L), "MM月dd日 HH:mm"));
            QMUIStatusBarHelper.translucent(this);
            // The status-bar spacer gets the status bar's height only where translucency is
            // applied, and the height is set on the view's existing params object.
            ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
            if (supportTranslucent()) {
                layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(this);
            }
            topView.setBackgroundColor(getResources().getColor(R.color.priceColor));
            viewTopBg.setBackgroundColor(getResources().getColor(R.color.priceColor));
            timeLayout.setBackgroundColor(getResources().getColor(R.color.priceColor));
        } else {
            time.setText("即时订单 " + DateUtils.formatDateByFormat(new Date(orderDatailBean.getCreat_time() * 1000L), "MM月dd日 HH:mm"));
        }
        distance.setText("距离您" + orderDatailBean.getDistance());
        // Each address is a list of strings: element 1 is the headline line and element 0 the
        // secondary line, the same layout the drop-off rows use.
        startAdress.setText(orderDatailBean.getStartaddress().get(1));
        startAdress2.setText(orderDatailBean.getStartaddress().get(0));
        carType.setText("需要车型：" + orderDatailBean.getCarname());
        if (!TextUtils.isEmpty(orderDatailBean.getDemand())) {
            demand.setText("额外需求：" + orderDatailBean.getDemand());
        } else {
            demand.setVisibility(View.GONE);
        }

        price.setText("¥" + orderDatailBean.getTotal_price());
        if (orderDatailBean.getPaytype() == 1) {
            pay_type.setText("向客户收取");
        } else {
            pay_type.setText("已支付");
        }
        // Remark is set to VISIBLE explicitly as well as hidden, so the view is correct whichever
        // state it was in before.
        if (TextUtils.isEmpty(orderDatailBean.getRemark())) {
            remark.setVisibility(View.GONE);
        } else {
            remark.setVisibility(View.VISIBLE);
            remark.setText("订单备注：" + orderDatailBean.getRemark());
        }
        beginTime(orderDatailBean.getDowntime(), orderDatailBean);
        List<List<String>> endaddress = orderDatailBean.getEndaddress();

        NestFullListView nflv = findViewById(R.id.nflv);
        // One row is inflated per entry of getEndaddress, each showing element 1 above element 0.
        nflv.setAdapter(new NestFullViewAdapter<List<String>>(R.layout.item_normal2, endaddress) {
            @Override
            public void onBind(int pos, List<String> data, NestFullViewHolder holder) {
                holder.setText(R.id.end_adress, data.get(1));
                holder.setText(R.id.end_adress2, data.get(0));
            }
        });
        List<List<String>> end_longlat = orderDatailBean.getEnd_longlat();
        // The tapped row's position indexes both end_longlat and endaddress, so the two lists must
        // be parallel; coordinate element 1 is passed before element 0.
        nflv.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                DialogUtils.showBottomDialog(getIviewContext(), Double.parseDouble(end_longlat.get(position).get(1)), Double.parseDouble(end_longlat.get(position).get(0)), null, endaddress.get(position).get(0));
            }

            @Override
            public void onLongItemClick(NestFullListView parent, View view, int position) {

            }

        });
        // A sound plays whenever the order carries a remark or an extra demand.
        if (!TextUtils.isEmpty(orderDetail.getRemark())||!TextUtils.isEmpty(orderDatailBean.getDemand())){
            MusicUtils.getInstance().playSound(R.raw.beizhu);
        }

    }

    private boolean isTishi = false;

    /**
     * On success the detail screen for the same id replaces this one.
     */
    public void vieForOrder() {
        EasyHttp.post("Order/VieForOrder")
                .params("id", id)
                .execute(new HttpDialogCallBack<String>(this) {
                    @Override
                    public void onSuccess(String noBeanResponse) {
                        showToast("恭喜您抢单成功");
                        Intent intent = new Intent(getIviewContext(), OrderDatailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        qiangdan.resetView();
                        finish();
                    }
                });
    }

    @OnClick({R.id.go_end, R.id.grab_order, R.id.go_start, R.id.price_datail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_start:
                // getlonlat(..., 1) goes first, matching the element-1-then-0 order used for the
                // drop-off coordinates.
                if (orderDetail != null)
                    DialogUtils.showBottomDialog(getIviewContext(), getlonlat(orderDetail.getStart_longlat(), 1), getlonlat(orderDetail.getStart_longlat(), 0), null, orderDetail.getStart_address());
                break;
            case R.id.go_end:
                // Ignored until the order has loaded; the last end address, passed as its nflv row passes it.
                if (orderDetail != null) {
                    int last = orderDetail.getEndaddress().size() - 1;
                    DialogUtils.showBottomDialog(getIviewContext(), Double.parseDouble(orderDetail.getEnd_longlat().get(last).get(1)), Double.parseDouble(orderDetail.getEnd_longlat().get(last).get(0)), null, orderDetail.getEndaddress().get(last).get(0));
                }
                break;
            case R.id.grab_order:
                vieForOrder();
                break;
            case R.id.price_datail:
                showPriceDetail();
                break;
        }
    }


    public void showPriceDetail() {
        // Does nothing before the order has loaded; setData is called both before and after the
        // dialog is shown.
        if (orderDetail!=null){
            PriceDetailDialog priceDetailDialog = new PriceDetailDialog(this);
            priceDetailDialog.setData(orderDetail);
            new XPopup.Builder(this).asCustom(priceDetailDialog).show();
            priceDetailDialog.setData(orderDetail);
        }

    }


    /**
     * Countdown from seconds down to 0, one value per second. For example, seconds = 3 emits 3, 2, 1,
     * 0, starting immediately, and then completes. Grabbing is blocked until it completes.
     */
    private void beginTime(int seconds, OrderDatailBean orderDatailBean) {
        // The prefix depends on vip and paytype: for example vip 1 with paytype 1 gives "备注单读秒",
        // and vip other than 1 with paytype other than 1 gives "未缴押金读秒".
        String tip;
        if (orderDatailBean.getVip() == 1) {
            tip = orderDatailBean.getPaytype() == 1 ? "备注单读秒" : "倒计时读秒";
        } else {
            tip = orderDatailBean.getPaytype() == 1 ? "备注单和未缴押金读秒" : "未缴押金读秒";
        }
        // take(seconds + 1) counts the 0 tick as well. With seconds 0 only 0 is emitted, and it
        // completes at once.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return seconds - aLong;
                    }
                })
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        grabOrder.requestFocus();
                        grabOrder.setClickable(false);
                        grabOrder.setSelected(true);
                        grabOrder.setBackground(getResources().getDrawable(R.drawable.spite_20_bk));
                        grabOrder.setText(tip + seconds);
                        qiangdan.setTextAndBack(tip + seconds);
                    }
                })
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        grabOrder.setText(tip + aLong);
                        qiangdan.setTextAndBack(tip + aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        grabOrder.setSelected(false);
                        grabOrder.setClickable(true);
                        grabOrder.setBackground(getResources().getDrawable(R.drawable.red_20_bk));
                        grabOrder.setText("立即抢单");
                        qiangdan.setEndText("滑动抢单");
                    }
                });

    }

    /**
     * Splits a "first,second" string; pos 0 returns the first value and any other pos the second,
     * so "12.5,30.25" gives 12.5 for 0 and 30.25 for 1.
     */
    public double getlonlat(String s, int pos) {
        String s1 = s.split(",")[0];
        String s2 = s.split(",")[1];
        if (pos == 0) {
            return Double.parseDouble(s1);
        } else {
            return Double.parseDouble(s2);
        }
    }
}
