package com.soldelia.yuncc.ui.money;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.JiangliBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseActivity;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Account details: the account records, newest as the server sends them.
 */
public class AcountDetailsActivity extends BaseActivity {

    private List<JiangliBean> list = new ArrayList<>();
    private RecyclerAdapter<JiangliBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acount_details;
    }

    @Override
    protected void processLogic() {
        setTopTitle("账户明细");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter<JiangliBean>(list) {
            @Override
            protected int getLayoutIdType(int viewType) {
                return R.layout.item_acount_details;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, JiangliBean data, int position) {
                holder.setText(R.id.tv_desc, data.getRemark());
                // Sign 0 is money going out.
                holder.setText(R.id.tv_money, (data.getSign() == 0 ? "- ¥" : "+ ¥") + data.getMoney());
                // Type 1 is a referral reward and 2 order income; any other value is shown as a
                // withdrawal.
                holder.setText(R.id.tv_status, data.getType() == 1 ? "推荐奖励" : data.getType() == 2 ? "订单收入" : "提现");
            }
        };
        recyclerView.setAdapter(adapter);
        getData();
    }

    public void getData() {
        EasyHttp.post("index/driverAccountList").execute(new HttpViewCallBack<List<JiangliBean>>(this) {
            @Override
            public void onSuccess(List<JiangliBean> data) {
                // The adapter holds this same list, so it is cleared and refilled in place;
                // assigning a new list would leave the adapter showing the old one.
                list.clear();
                list.addAll(data);
                // An empty answer switches the adapter to its empty state before the refresh.
                if (data.isEmpty()) {
                    adapter.setLoadEmpty();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A retry replaces the whole list with the new answer.
     */
    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }
}
