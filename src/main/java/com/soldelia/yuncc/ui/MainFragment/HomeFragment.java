/*
 * Shows the driver's current orders in a pull-to-refresh list and reloads them from
 * "Order/orderList" on refresh, on each show, on every order push from EventBus and after
 * switching to work. getData is the single load path. It stops early and only ends the refresh
 * spinner when the user is not logged in or the stored work state is 1. When no location is known
 * yet, it also shows a blocking dialog, and the next location event dismisses that dialog and
 * starts an auto refresh. The list and adapter are shared: the network callback refills the list,
 * and initWorkState empties it while resting. init must run after views are bound, and
 * onDestroyView undoes both the EventBus registration and the binding.
 */
package com.soldelia.yuncc.ui.MainFragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.NewHomeOrderBean;
import com.soldelia.yuncc.bean.OrderPushBean;
import com.soldelia.yuncc.net.BaseHttpCallBack;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.service.LocationService;
import com.soldelia.yuncc.service.MusicService;
import com.soldelia.yuncc.service.MusicUtils;
import com.soldelia.yuncc.ui.activity.NowOrderDatailActivity;
import com.soldelia.yuncc.util.Utils;
import com.galrito.base.BaseFmt;
import com.galrito.library.loading.SpotsDialog;
import com.galrito.library.nestfulllistview.NestFullListView;
import com.galrito.library.nestfulllistview.NestFullViewAdapter;
import com.galrito.library.nestfulllistview.NestFullViewHolder;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;
import com.galrito.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
司机端首页
 */
public class HomeFragment extends BaseFmt {

    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.dot)
    View dot;
    @BindView(R.id.state_container)
    LinearLayout stateContainer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Backing list owned by the adapter; it is only mutated in place, never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<NewHomeOrderBean> list;

    /**
     * Polling subscription from multiRequst; stays null until that runs and is disposed in
     * onDestroyView.
     */
    private Disposable subscribe;
    private RecyclerAdapter adapter;


    /**
     * Filled only when the connection made in bindMusicService reports the service as connected.
     */
    private MusicService.MusicBinder binder;
    private View emptyView;

    /**
     * Last known position, seeded from LocationService and replaced by every location event; while
     * it is null, getData asks for a location instead of loading.
     */
    private AMapLocation location;
    /**
     * Created lazily on the first missing location and reused afterwards, which lets getEvent test
     * whether it is showing.
     */
    private SpotsDialog homedialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_a;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before init, since init touches bound views such as recyclerview and
        // refreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    //init data
    public void init() {

        // Initialised before EventBus registration so a push arriving later can already call
        // playSound.
        MusicUtils.getInstance().init(getContext());

        // May still be null if no fix has arrived yet, which makes the first getData show the
        // location dialog.
        location = LocationService.mAmapLocation;

        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.home_empty, null);
        // Inflating with a null parent drops the XML layout params, so width and height are set
        // here to MATCH_PARENT.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        list = new ArrayList<>();

        // Pairs with the unregister in onDestroyView; init runs once per created view, so
        // registration and unregistration stay balanced.
        EventBus.getDefault().register(this);

        adapter = new RecyclerAdapter<NewHomeOrderBean>(list) {


            @Override
            protected int getLayoutIdType(int itemType) {
                return R.layout.item_now_order;
            }


            @Override
            protected void bindData(RecyclerViewHolder holder, NewHomeOrderBean item, int position) {

                // Type 0 gets the instant label on the primary colour; any other type gets the
                // booking label on the price colour. The creation time is in seconds, so 1 700 000
                // 000 becomes 1 700 000 000 000 ms; the long literal keeps that product from
                // overflowing int before it is formatted as HH:mm.
                if (item.getType() == 0) {
                    holder.findViewById(R.id.layout_title).setBackgroundColor(getResources().getColor(R.color.primaryColor));
                    holder.setText(R.id.time, "即时订单 " + DateUtils.formatDateByFormat(new Date(item.getCreat_time() * 1000L), "HH:mm"));
                } else {
                    holder.setText(R.id.time, "预约订单 " + DateUtils.formatDateByFormat(new Date(item.getCreat_time() * 1000L), "HH:mm"));
                    holder.findViewById(R.id.layout_title).setBackgroundColor(getResources().getColor(R.color.priceColor));
                }


                holder.setText(R.id.distance, "距离您" + item.getDistance());
                // Each address entry needs at least two strings: index 1 fills the main text and
                // index 0 the secondary text.
                holder.setText(R.id.start_adress, item.getStartaddress().get(1));
                holder.setText(R.id.start_adress2, item.getStartaddress().get(0));

                // The last entry of the end address list is the final destination, so the list
                // must not be empty or the index becomes -1.
                List<List<String>> datas = item.getEndaddress();
                holder.setText(R.id.end_adress, datas.get(datas.size() - 1).get(1));
                holder.setText(R.id.end_adress2, datas.get(datas.size() - 1).get(0));

                // A copy is trimmed so the item's own list keeps the destination; with 3 entries
                // the nested list shows the first 2, and with 1 entry it shows none.
                List<List<String>> stops = new ArrayList<>(datas);
                stops.remove(datas.size() - 1);

                NestFullListView nestFullListView = holder.findViewById(R.id.nflv);
                // A new nested adapter is set on every bind because holders are recycled across
                // different orders.
                nestFullListView.setAdapter(new NestFullViewAdapter<List<String>>(R.layout.item_normal, stops) {
                    @Override
                    public void onBind(int pos, List<String> data, NestFullViewHolder holder) {
                        holder.setText(R.id.end_adress, data.get(1));
                        holder.setText(R.id.end_adress2, data.get(0));
                    }
                });
                nestFullListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        // A tap on a nested stop row acts like a tap on the whole card.
                        holder.getItemView().performClick();
                    }

                    @Override
                    public void onLongItemClick(NestFullListView parent, View view, int position) {

                    }
                });

                holder.setText(R.id.car_type, "需要车型：" + item.getCarname());
                holder.setText(R.id.price, "¥" + item.getTotal_price());
                // Both branches set visibility explicitly, because a recycled holder may still
                // carry GONE from a previous item with no remark.
                if (TextUtils.isEmpty(item.getRemark())) {
                    holder.findViewById(R.id.remark).setVisibility(View.GONE);
                } else {
                    holder.findViewById(R.id.remark).setVisibility(View.VISIBLE);
                    holder.setText(R.id.remark, "订单备注：" + item.getRemark());
                }
            }
        };

        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getIviewContext(), NowOrderDatailActivity.class);
                // The order id is passed as a string extra named "id".
                intent.putExtra("id", "" + list.get(position).getId());
                startActivity(intent);

            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getIviewContext()));
        recyclerview.setAdapter(adapter);

        adapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The list is a single page, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);

        // Drawing the work state first means a resting driver sees the cleared list before the
        // delayed refresh ends at once in getData.
        initWorkState();

        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh triggers onRefresh, which calls getData. A view destroyed within the
                // delay has been unbound, which leaves refreshLayout null.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }, 500);

    }

    /**
     * Emits immediately and then every 3 seconds; each tick runs getData on the main thread until
     * the subscription is disposed in onDestroyView.
     */
    public void multiRequst() {

        //轮询请求数据
        subscribe = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getData();
                    }
                });

    }


    //初始化工作状态
    public void initWorkState() {
        // Work state 0 shows the working style; any other value shows the resting style and
        // empties the list so no old orders stay visible.
        if (Utils.getWorkState() == 0) {
            stateContainer.setBackgroundResource(R.drawable.primary_3_line);
            state.setText("工作中");
            state.setTextColor(getResources().getColor(R.color.primaryColor));
            dot.setBackgroundResource(R.drawable.dot_blue);
        } else {
            stateContainer.setBackgroundResource(R.drawable.tin_3_line);
            state.setText("休息中");
            state.setTextColor(getResources().getColor(R.color.tintColor));
            dot.setBackgroundResource(R.drawable.dot_spilite);

            //清空列表
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }


    //    0代表工作中
    //    1代表休息中
    public void changeWork(int work) {
        // The stored work state changes only after the server accepts the request; the UI is then
        // redrawn, and switching to 0 loads orders at once.
        EasyHttp.post("Order/changeWork")
                .params("work", work + "")
                .execute(new HttpDialogCallBack<String>(this) {
                    @Override
                    public void onSuccess(String str) {
                        showToast(str + "");
                        Utils.setWorkState(work);

                        initWorkState();
                        if (work == 0) {
                            getData();
                        }
                    }
                });
    }


    /**
     * Every exit path of getData ends here, so the refresh spinner never stays running.
     */
    public void refreshCom() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Orders are reloaded every time the fragment becomes visible.
        getData();
    }

    /**
     * Each push reloads the list first, then plays a sound for push_type "1", "2" or "3"; any
     * other type reloads silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveOreder(OrderPushBean orderPushBean) {

        getData();

        if ("1".equals(orderPushBean.getPush_type())) {
            playSound(R.raw.order);

        } else if ("2".equals(orderPushBean.getPush_type())) {
            playSound(R.raw.quxiao);

        } else if ("3".equals(orderPushBean.getPush_type())) {
            playSound(R.raw.beizhu);
        }
    }

    /**
     * If the location dialog is up, dismissing it and auto refreshing reruns getData with the new
     * location, and getData then writes the address text. Otherwise only the address text is
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(AMapLocation location) {

        this.location = location;

        if (homedialog != null && homedialog.isShowing()) {

            homedialog.dismiss();
            refreshLayout.autoRefresh();
        } else {
            tvLocation.setText(location.getCity() + " " + location.getDistrict() + " " + location.getStreet() + " " + location.getStreetNum());
        }


    }


    /*
    请求数据
     */
    public void getData() {


        // Checks run in order of login, then work state, then location, and each one ends the
        // refresh before returning.
        if (!Utils.checkLogin()) {

            refreshCom();
            return;
        }

        if (Utils.getWorkState() == 1) {
            refreshCom();
            return;
        }

        if (location == null) {
            refreshCom();
            if (homedialog == null) {
                // Not cancelable, so the list stays blocked until a location event dismisses it.
                homedialog = new SpotsDialog(getIviewContext(), "正在获取位置信息...");
                homedialog.setCancelable(false);
            }
            homedialog.show();
            return;
        } else {
            tvLocation.setText(location.getCity() + " " + location.getDistrict() + " " + location.getStreet() + " " + location.getStreetNum());
        }

        EasyHttp.post("Order/orderList")
                .execute(new BaseHttpCallBack<List<NewHomeOrderBean>>(this) {

                    @Override
                    public void onSuccess(List<NewHomeOrderBean> data) {

                        // Clearing and refilling keeps the adapter's list instance; a null
                        // response is treated as an empty one.
                        list.clear();
                        if (data != null) {
                            list.addAll(data);
                        }

                        adapter.notifyDataSetChanged();
                        // Null or empty data switches the adapter to its empty state after the
                        // notify.
                        if (data == null || data.size() == 0) {
                            adapter.setLoadEmpty();
                        }

                        refreshCom();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base callback's error handling runs before the spinner is stopped
                        // and the error state is shown.
                        super.onError(e);
                        refreshCom();
                        adapter.setLoadError();
                    }

                });

    }


    @Override
    protected void processLogic() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps location and push events from reaching views that
        // unbind sets to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

        // Null when multiRequst never ran.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.state_container, R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.state_container:
                // The tapped container requests the opposite of the stored state: 0 asks for 1,
                // and anything else asks for 0.
                if (Utils.getWorkState() == 0) {
                    changeWork(1);
                } else {
                    changeWork(0);
                }
                break;
            case R.id.iv_location:

                // The location icon only toggles whether the address text is shown.
                if (tvLocation.getVisibility() == View.VISIBLE) {
                    tvLocation.setVisibility(View.GONE);
                } else {
                    tvLocation.setVisibility(View.VISIBLE);
                }


                break;
        }
    }


    //启动service
    public void bindMusicService() {
        // The connection is local to this method; its only effect is storing the binder once the
        // service connects, and BIND_AUTO_CREATE starts the service if needed.
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (MusicService.MusicBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        getContext().bindService(new Intent(getContext(), MusicService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Synchronized on the fragment, so concurrent callers reach MusicUtils one at a time.
     */
    public synchronized void playSound(int res) {

        MusicUtils.getInstance().playSound(res);
    }


}
