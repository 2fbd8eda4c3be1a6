package com.soldelia.yuncc.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.CarMoneyBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.soldelia.yuncc.ui.fragment.ChargeSheetFragment;
import com.galrito.base.BaseActivity;
import com.galrito.viewpager.BaseFmtAdapter;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Charge standards: one tab per car type.
 */
public class ChargeSheetActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_sheet;
    }

    @Override
    protected void processLogic() {
        setTopTitle("收费标准");
        getData();
    }

    public void getData() {
        EasyHttp.post("Init/carMoney").execute(new HttpViewCallBack<CarMoneyBean>(this) {
            @Override
            public void onSuccess(CarMoneyBean bean) {
                setData(bean);
            }
        });
    }

    /**
     * A retry reloads everything; setData then builds a new adapter.
     */
    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }

    public void setData(CarMoneyBean bean) {
        List<String> tabs = new ArrayList<>();
        List fmts = new ArrayList<>();
        // Tabs and fragments are filled in the same order, so tab i is the title of fragment i.
        for (CarMoneyBean.CarListBean car : bean.getCarList()) {
            tabs.add(car.getCarleixing());
            fmts.add(ChargeSheetFragment.show(car));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new BaseFmtAdapter(getSupportFragmentManager(), fmts, tabs));
        // Keeps every car type's page alive, so switching tabs never rebuilds one; all pages stay
        // in memory together.
        viewPager.setOffscreenPageLimit(tabs.size());
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
