package com.soldelia.yuncc.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.OrderDatailBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.soldelia.yuncc.util.DialogUtils;
import com.galrito.base.BaseActivity;
import com.galrito.utils.DateUtils;
import com.zhouyou.http.EasyHttp;

import java.util.Date;
import java.util.List;

/**
 * The grabbed order (extra "id"), with navigation to its start and last end point.
 */
public class OrderDatailActivity extends BaseActivity implements View.OnClickListener {

    private String id;
    private OrderDatailBean orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_datail;
    }

    @Override
    protected void processLogic() {
        setTopTitle("订单详情");
        id = getIntent().getStringExtra("id");
        findViewById(R.id.go_start).setOnClickListener(this);
        findViewById(R.id.go_end).setOnClickListener(this);
        getData();
    }

    public void getData() {
        EasyHttp.post("Order/orderInfo")
                .params("id", id)
                .execute(new HttpViewCallBack<OrderDatailBean>(this) {
                    @Override
                    public void onSuccess(OrderDatailBean bean) {
                        setData(bean);
                    }
                });
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }

    /**
     * Type 1 shows the use time, any other type the creation time; seconds are multiplied by
     * 1000L, so 1700000000 s becomes 1700000000000 ms without int overflow.
     */
    public void setData(OrderDatailBean bean) {
        orderDetail = bean;
        // Times come in seconds.
        String time = bean.getType() == 1
                ? "预约订单 " + DateUtils.formatDateByFormat(new Date(bean.getUse_time() * 1000L), "MM月dd日 HH:mm")
                : "即时订单 " + DateUtils.formatDateByFormat(new Date(bean.getCreat_time() * 1000L), "MM月dd日 HH:mm");
        ((TextView) findViewById(R.id.time)).setText(time);
        // Index 1 is the main line, index 0 the second line.
        ((TextView) findViewById(R.id.start_adress)).setText(bean.getStartaddress().get(1));
        ((TextView) findViewById(R.id.start_adress2)).setText(bean.getStartaddress().get(0));
        // Each stop shows its main line, then its second line; stops are separated by a blank
        // line, e.g. two stops give "B1\nB0\n\nC1\nC0".
        StringBuilder end = new StringBuilder();
        for (List<String> a : bean.getEndaddress()) {
            if (end.length() > 0) end.append("\n\n");
            end.append(a.get(1)).append("\n").append(a.get(0));
        }
        ((TextView) findViewById(R.id.end_adress)).setText(end);
        ((TextView) findViewById(R.id.car_type)).setText("需要车型：" + bean.getCarname());
        ((TextView) findViewById(R.id.price)).setText("¥" + bean.getTotal_price());
        TextView remark = findViewById(R.id.remark);
        if (TextUtils.isEmpty(bean.getRemark())) {
            // Hidden for a null or empty remark, so no bare label is shown.
            remark.setVisibility(View.GONE);
        } else {
            remark.setVisibility(View.VISIBLE);
            remark.setText("订单备注：" + bean.getRemark());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the detail has loaded.
        if (orderDetail == null) return;
        // Points are "lon,lat": latitude (second) goes first.
        if (v.getId() == R.id.go_start) {
            // Needs a "lon,lat" string, e.g. "116.4,39.9" gives latitude 39.9 and longitude 116.4.
            String[] p = orderDetail.getStart_longlat().split(",");
            DialogUtils.showBottomDialog(this, Double.parseDouble(p[1]), Double.parseDouble(p[0]), null, orderDetail.getStart_address());
        } else {
            // Any view but go_start lands here; it navigates to the last end point only, labelled
            // with index 0 of that point's address.
            int last = orderDetail.getEnd_longlat().size() - 1;
            List<String> p = orderDetail.getEnd_longlat().get(last);
            DialogUtils.showBottomDialog(this, Double.parseDouble(p.get(1)), Double.parseDouble(p.get(0)), null, orderDetail.getEndaddress().get(last).get(0));
        }
    }
}
