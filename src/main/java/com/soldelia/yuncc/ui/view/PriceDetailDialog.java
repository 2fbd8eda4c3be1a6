/*
 * A 300dp-wide centered dialog shows an order's total price above a list of priced items. Callers
 * must call setData before the dialog is created, because onCreate reads the bean right after
 * binding views. onCreate pairs the i-th label from getText() with the i-th amount from getMoney()
 * into DialogPriceListBean rows for a RecyclerAdapter. Tapping tv_biaozhun opens
 * ChargeSheetActivity.
 */
package com.soldelia.yuncc.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.DialogPriceListBean;
import com.soldelia.yuncc.bean.OrderDatailBean;
import com.soldelia.yuncc.ui.activity.ChargeSheetActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.galrito.recyclerView.RecycleViewDivider;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;
import com.galrito.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceDetailDialog extends CenterPopupView {
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private OrderDatailBean bean;
    private List<DialogPriceListBean> list;
    private RecyclerAdapter adapter;

    public PriceDetailDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only stores the bean; it is read in onCreate, so calling this after creation does not
     * refresh the shown views.
     */
    public void setData(OrderDatailBean bean) {
        this.bean = bean;
    }

    @Override
    protected int getPopupWidth() {

        // Converting from dp keeps the physical width the same across densities; for example,
        // 300dp becomes 900px at 3x density.
        return SizeUtils.dp2px(300f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_price;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        list = new ArrayList<>();
        // The adapter wraps the same list instance that is filled below, so rows added before
        // setAdapter appear without a notify call.
        adapter = new RecyclerAdapter<DialogPriceListBean>(list) {
            @Override
            protected void bindData(RecyclerViewHolder viewHolder, DialogPriceListBean bean, int position) {
                viewHolder.setText(R.id.name, bean.getName());
                viewHolder.setText(R.id.price, "¥" + bean.getPrice());
            }

            @Override
            protected
            @LayoutRes
            int getLayoutIdType(int position) {
                return R.layout.item_dialog_price;
            }
        };
        recyclerview.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.bgColor));
        price.setText("¥ " + bean.getTotal_price());
        // With no price detail the method returns before setAdapter, so no rows show while the
        // total is still set.
        if (bean.getPrice_detail() == null) return;
        // The loop length comes from the text list, so the money list must hold at least as many
        // entries for get(i) to succeed.
        for (int i = 0; i < bean.getPrice_detail().getText().size(); i++) {
            list.add(new DialogPriceListBean(bean.getPrice_detail().getText().get(i), bean.getPrice_detail().getMoney().get(i)));
        }
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.tv_biaozhun)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_biaozhun:
                Intent intent = new Intent(getContext(), ChargeSheetActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }
}
