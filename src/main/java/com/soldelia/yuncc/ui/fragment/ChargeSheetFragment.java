/*
 * Shows the charge sheet for one vehicle type. The show factory packs a CarMoneyBean.CarListBean
 * into the fragment arguments. processLogic then binds the views through ButterKnife and reads
 * that bean back. It writes the bean's load, dimensions, volume, starting price and per-kilometre
 * add-on into text views, loads its picture, and fills a list with its price details. The bean
 * reaches processLogic only through the arguments Bundle under the key "bean", so instances need
 * to be built with show.
 */
package com.soldelia.yuncc.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.CarMoneyBean;
import com.galrito.base.BaseFmt;
import com.galrito.imageloader.ImageLoader;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;

import java.util.List;

public class ChargeSheetFragment extends BaseFmt {
    @BindView(R.id.tv_zaizhong)
    TextView tvZaizhong;
    @BindView(R.id.tv_ckg)
    TextView tvCkg;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.tv_qbj)
    TextView tvQbj;
    @BindView(R.id.tv_clc)
    TextView tvClc;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder unbinder;

    /**
     * Stores the bean as a Serializable under "bean". processLogic reads it back with the same key
     * and casts it, so the key and the bean type must match in both places.
     */
    public static ChargeSheetFragment show(CarMoneyBean.CarListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ChargeSheetFragment fragment = new ChargeSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_sheet;
    }

    @Override
    protected void processLogic() {
        // Binding has to come first, since every view field used below stays null until
        // ButterKnife fills it from rootView.
        unbinder = ButterKnife.bind(this, rootView);
        CarMoneyBean.CarListBean bean = (CarMoneyBean.CarListBean) getArguments().getSerializable("bean");
        tvZaizhong.setText(bean.getCarzaizhong() + "公斤");
        // Joins length, width and height with asterisks and appends the unit, so 4.2, 2 and 1.9
        // become "4.2*2*1.9米".
        tvCkg.setText(bean.getCarchang() + "*" + bean.getCarkuan() + "*" + bean.getCargao() + "米");
        tvTiji.setText(bean.getCarrongji() + "方");
        tvQbj.setText(bean.getQibujia() + "元");
        // Prefixes a plus sign and appends the per-kilometre unit, so a value of 3 is shown as
        // "+3元/公里".
        tvClc.setText("+" + bean.getNewColumn() + "元/公里");
        // The picture address comes straight from the bean and is handed to the shared ImageLoader
        // instance.
        ImageLoader.getInstance().
                displayImage(image, bean.getCarpic());
        initRecyclerView(bean.getPrice_detail());
    }

    /**
     * Builds a vertical list over the given price details. Each row uses item_charge, and bindData
     * copies the entry's text and price into its two text views.
     */
    public void initRecyclerView(List<CarMoneyBean.Pirce_detail> list) {
        recyclerView.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        //1.设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getIviewContext())); // 设置LinearLayoutManager
        //2.设置适配器recyclerAdapter
        RecyclerAdapter adapter = new RecyclerAdapter<CarMoneyBean.Pirce_detail>(list) {
            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.item_charge;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, CarMoneyBean.Pirce_detail data, int size) {
                holder.setText(R.id.tv_title, data.getText());
                holder.setText(R.id.tv_price, data.getPrice());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references that ButterKnife.bind set up in processLogic.
        unbinder.unbind();
    }
}
