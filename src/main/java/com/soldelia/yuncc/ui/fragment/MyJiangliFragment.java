/*
 * Lists the driver's reward account entries. processLogic binds the views and gives the
 * RecyclerView an adapter backed by the list field, then requests the data. Each non-empty result
 * of the POST to index/driverAccountList replaces the list contents and refreshes the adapter. The
 * adapter and list are shared between processLogic and the network callback, so getData needs
 * processLogic to have created them first. Tapping the adapter's error view calls getData again.
 */
package com.soldelia.yuncc.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.JiangliBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseFmt;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class MyJiangliFragment extends BaseFmt {
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void processLogic() {
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getIviewContext()));
        list = new ArrayList<>();
        // The adapter holds the same list instance that getData later clears and refills, so new
        // rows appear after notifyDataSetChanged.
        adapter = new RecyclerAdapter<JiangliBean>(list) {
            @Override
            protected int getLayoutIdType(int position) {
                return R.layout.jiangli_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, JiangliBean data, int size) {
                // Null entries are skipped and the row's views are left unchanged.
                if (data == null) {
                    return;
                }
                if (data.getType() == 1) {

                }
                // Every row gets the same fixed title, whatever the entry's type.
                holder.setText(R.id.tv_name, "推荐奖励");
                holder.setText(R.id.tv_desc, data.getRemark());
                // A sign of 0 gets a minus prefix, so money 20 shows "- ¥20". Any other sign shows
                // "+ ¥20".
                if (data.getSign() == 0) {
                    holder.setText(R.id.tv_status, "- ¥" + data.getMoney());
                } else {
                    holder.setText(R.id.tv_status, "+ ¥" + data.getMoney());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Lets the user retry after a failed load, since onError puts the adapter into its error
        // state.
        adapter.setOnErrorClickListener(new RecyclerAdapter.OnErrorItemClickListener() {
            @Override
            public void onErrorClick() {
                getData();
            }
        });
        getData();

    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerAdapter<JiangliBean> adapter;
    private List<JiangliBean> list;

    public void getData() {
        EasyHttp.post("index/driverAccountList").execute(new HttpViewCallBack<List<JiangliBean>>(this) {
            @Override
            public void onSuccess(List<JiangliBean> data) {
                // An empty result switches the adapter to its empty state and leaves list as it
                // is. A non-empty result replaces the list contents wholesale.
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
                // Runs the base callback's error handling before showing the adapter's error view.
                super.onError(e);
                adapter.setLoadError();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view bindings when the view is torn down.
        unbinder.unbind();
    }
}
