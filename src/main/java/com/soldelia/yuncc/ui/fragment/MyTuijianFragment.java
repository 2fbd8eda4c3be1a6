/*
 * Fetches rows from index/inviteList and shows each person's name, car type, phone and a status
 * label. processLogic binds the views, builds an adapter over the list field and starts the first
 * request. It then registers an error-click listener that repeats the request. The network
 * callback fills that same list and refreshes the adapter, so the list and adapter must exist
 * before getData is called.
 */
package com.soldelia.yuncc.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.MyInviteBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseFmt;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请列表
 */
public class MyTuijianFragment extends BaseFmt {
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void processLogic() {

        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getIviewContext()));
        // Created before the adapter, because the adapter is constructed around this exact
        // instance and later sees every change getData makes to it.
        list = new ArrayList<>();
        adapter = new RecyclerAdapter<MyInviteBean>(list) {
            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.invite_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, MyInviteBean data, int size) {
                holder.setText(R.id.tv_name, data.getUsername());
                holder.setText(R.id.tv_car_type, data.getCartype());
                holder.setText(R.id.tv_phone, data.getMphone());
                // Status codes -1, 0, 1 and 2 map to four labels. Any other value keeps the empty
                // string, so a status of 3 shows a blank label.
                String status="";
                int temp = data.getStatus();
                if (temp == -1) {
                    status = "待完善";
                } else if (temp == 0) {
                    status = "申请中";
                } else if (temp == 1) {
                    status = "已激活";
                } else if (temp == 2) {
                    status = "已拒绝";
                }

                holder.setText(R.id.tv_status, status);
            }
        };
        recyclerView.setAdapter(adapter);
        // First load; later loads happen only through the error-click retry below.
        getData();
        adapter.setOnErrorClickListener(new RecyclerAdapter.OnErrorItemClickListener() {
            @Override
            public void onErrorClick() {
                getData();
            }
        });
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerAdapter<MyInviteBean> adapter;
    private List<MyInviteBean> list;

    public void getData() {
        EasyHttp.post("index/inviteList").execute(new HttpViewCallBack<List<MyInviteBean>>(this) {
            @Override
            public void onSuccess(List<MyInviteBean> data) {
                // An empty response sets the adapter's empty state without touching list.
                // Otherwise the old rows are cleared and replaced by the response before the
                // refresh.
                if (data.isEmpty()) {
                    adapter.setLoadEmpty();
                } else {
                    list.clear();
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                // The base callback's error handling runs first, then the adapter shows its error
                // view, which a tap turns back into getData.
                super.onError(e);
                adapter.setLoadError();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in processLogic once the view is destroyed.
        unbinder.unbind();
    }
}
