/*
 * A centered popup shows the image from a DuizhangBean and reacts to two ids: view_go opens
 * ApplyDuizhangActivity and iv_close dismisses. The Iview passed in only supplies the Context.
 * ButterKnife.bind in onCreate fills ivPic before the image loads, so the bean must be non-null by
 * then.
 */
package com.soldelia.yuncc.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.DuizhangBean;
import com.soldelia.yuncc.ui.activity.ApplyDuizhangActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.galrito.base.Iview;
import com.galrito.imageloader.ImageLoader;

public class PicCenterPop extends CenterPopupView {
    DuizhangBean bean;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private Iview iview;

    public PicCenterPop(@NonNull Iview iview, DuizhangBean bean) {

        super(iview.getIviewContext());
        this.bean = bean;
        this.iview = iview;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before displayImage, because ivPic stays null until this call.
        ButterKnife.bind(this);
        ImageLoader.getInstance().displayImage(ivPic, bean.getYq_image());
    }

    @OnClick({R.id.view_go, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_go:
                applyIn();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void applyIn() {
        // No extras are put on the intent, so the activity opens without the bean's data; the
        // popup then dismisses itself.
        Intent intent = new Intent(getContext(), ApplyDuizhangActivity.class);

        getContext().startActivity(intent);
        dismiss();


    }
}
