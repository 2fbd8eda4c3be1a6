/*
 * Shows the driver's referral code, its image and the list of people referred, all from one POST
 * to Index/reffer. processLogic binds the views and starts the request, and onRetryLoad repeats
 * it. On success setData fills the code views, keeps the code for copying, and sets a fresh
 * adapter over the returned list. Tapping the code layout copies the stored code to the clipboard.
 */
package com.soldelia.yuncc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.InviteBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseActivity;
import com.galrito.imageloader.ImageLoader;
import com.galrito.recyclerView.RecyclerAdapter;
import com.galrito.recyclerView.RecyclerViewHolder;
import com.galrito.utils.ClipboardUtils;
import com.zhouyou.http.EasyHttp;

import java.util.List;

/**
 * 推荐有奖
 */
public class InviteActivity extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Set by setData from the same value shown in tvCode, so the copied text matches what is on
     * screen.
     */
    private String code;

    @Override
    protected void processLogic() {

        setTopTitle("推荐有奖");
        // Binding must come before getData, since the success callback writes to the bound views.
        ButterKnife.bind(this);
        getData();

    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }

    public void getData() {
        EasyHttp.post("Index/reffer")
                .execute(new HttpViewCallBack<InviteBean>(this) {
                    @Override
                    public void onSuccess(InviteBean inviteBean) {
                        setData(inviteBean);
                    }
                });
    }

    public void setData(InviteBean inviteBean) {

        ImageLoader.getInstance().displayImage(ivCode, inviteBean.getDriverinfo().getReffer_img());
        tvCode.setText(inviteBean.getDriverinfo().getReffer_code());
        code = inviteBean.getDriverinfo().getReffer_code();

        // Each successful load, including one after a retry, installs a new layout manager and a
        // new adapter over the returned list instead of updating an existing one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<InviteBean.RefferListBean> list = inviteBean.getRefferList();
        recyclerView.setAdapter(new RecyclerAdapter<InviteBean.RefferListBean>(list) {
            @Override
            protected void bindData(RecyclerViewHolder holder, InviteBean.RefferListBean bean, int position) {
                // Each row shows five fields of a referred user: phone, name, creation time, type
                // and car type.
                holder.setText(R.id.tv_phone, bean.getMphone());
                holder.setText(R.id.tv_name, bean.getUsername());
                holder.setText(R.id.tv_time, bean.getCreat_time());
                holder.setText(R.id.tv_driver_type, bean.getType());
                holder.setText(R.id.tv_car_type, bean.getCartype());
            }

            @Override
            protected int getLayoutIdType(int viewType) {
                return R.layout.item_invite;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @OnClick(R.id.layout_code)
    public void onViewClicked(View view) {
        // Only the code layout copies, even if more views get wired to this method, and only once
        // the code has loaded.
        if (view.getId() == R.id.layout_code && code != null) {
            ClipboardUtils.copyText(code);
            showToast("邀请码已复制到剪切板");
        }
    }
}
