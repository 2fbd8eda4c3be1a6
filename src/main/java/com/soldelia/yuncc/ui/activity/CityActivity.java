/*
 * Lets the user pick a province and then a city from server lists, using this activity twice.
 * Opened with type 0 it loads provinces; tapping one starts a second instance with type 1 and the
 * province's id and name, which loads that province's cities. Tapping a city sets a result with
 * both names and posts an AdBean on EventBus. Every registered instance, including the province
 * screen still underneath, receives it in getAd and finishes. Registration happens in processLogic
 * and is undone in onDestroy.
 */
package com.soldelia.yuncc.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.AdBean;
import com.soldelia.yuncc.bean.CityBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseActivity;
import com.galrito.recyclerView.RecycleViewDivider;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市
 */
public class CityActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Backs the adapter; getCity refills this same list in place rather than replacing it, so the
     * adapter keeps seeing current data.
     */
    private List<CityBean> list;
    private RecyclerAdapter adapter;
    /**
     * 0 for provinces and 1 for cities; any other value leaves the title unset, and getCity falls
     * back to the province endpoint.
     */
    private int type;
    private int id;

    @Override
    protected void processLogic() {
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        ButterKnife.bind(this);
        if (type == 0) {
            setTopTitle("选择省份");
        } else if (type == 1) {
            setTopTitle("选择城市");
        }
        list = new ArrayList<>();

        getCity();

        recyclerview.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 1, R.color.bgColor));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<CityBean>(list) {
            @Override
            protected void bindData(RecyclerViewHolder holder, final CityBean item, int position) {
                holder.setText(R.id.name, item.getName());
                holder.setClickListener(R.id.name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The type read when this screen opened decides the tap, so a province
                        // screen always drills down and a city screen always returns.
                        if (type == 0) {
                            Intent intent = new Intent(getIviewContext(), CityActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("name", item.getName());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else if (type == 1) {
                            // The province name comes from this screen's own launch extras, put
                            // there by the province screen's click.
                            String province = getIntent().getStringExtra("name");
                            Intent intent = new Intent();
                            intent.putExtra("province", province);
                            intent.putExtra("city", item.getName());
                            setResult(199, intent);
                            // setResult must run before this post, because the post leads straight
                            // to getAd and finish, after which a result could no longer reach the
                            // caller.
                            EventBus.getDefault().post(new AdBean(province, item.getName()));
                        }
                    }
                });


            }


            @Override
            protected int getLayoutIdType(int viewType) {
                return R.layout.item_city;
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getCity();
    }

    /**
     * Picks the endpoint from type and sends id as the only parameter; on success the old entries
     * are cleared before new ones are added, so a retry does not duplicate rows.
     */
    public void getCity() {
        String url = "Init/getProvince";
        if (type == 1) {
            url = "Init/getCity";
        } else if (type == 0) {
            url = "Init/getProvince";
        }
        EasyHttp.get(url)
                .params("id", id + "")
                .execute(new HttpViewCallBack<List<CityBean>>(this) {
                    @Override
                    public void onSuccess(List<CityBean> cities) {
                        list.clear();
                        list.addAll(cities);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void getAd(AdBean adBean) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
