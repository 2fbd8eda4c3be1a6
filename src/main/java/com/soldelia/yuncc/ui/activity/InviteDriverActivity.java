/*
 * Hosts two tabbed pages, MyTuijianFragment and MyJiangliFragment, in a ViewPager linked to a
 * TabLayout, and offers a share popup for the driver's invite QR code. Tapping tv_yaoqing posts to
 * index/inviteCode behind a dialog callback; a non-empty qrcode in the reply opens a SharePop
 * through XPopup, while an empty one shows nothing. createBitmap separately draws a QR code for a
 * given URL onto a bundled background image.
 */
package com.soldelia.yuncc.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.InviteCodeBean;
import com.soldelia.yuncc.bean.ShareBitmapBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.ui.fragment.MyJiangliFragment;
import com.soldelia.yuncc.ui.fragment.MyTuijianFragment;
import com.soldelia.yuncc.ui.view.SharePop;
import com.soldelia.yuncc.util.ZXingCodeUtils;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.galrito.base.BaseActivity;
import com.galrito.viewpager.BaseFmtAdapter;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐拿奖
 */
public class InviteDriverActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void processLogic() {
        setTopTitle("推荐有奖");
        // Views are bound before setData because it uses viewPager and tabLayout.
        ButterKnife.bind(this);
        setData();
    }

    private void setData() {
//        tab 名称
        List<String> tabs = new ArrayList<>();
//        页卡视图
        List fmts = new ArrayList<>();
//		添加tab名称
        tabs.add("我的推荐");
        tabs.add("我的奖励");
        //		添加页卡视图
        fmts.add(new MyTuijianFragment());
        fmts.add(new MyJiangliFragment());

//		初始化adapter
        BaseFmtAdapter adapter = new BaseFmtAdapter(getSupportFragmentManager(), fmts, tabs);
//		viewpager添加fragemnt或者view的解决办法
        viewPager.setAdapter(adapter);
//		//必须设置，否则菜单切换时fragment或view会重新加载的解决办法
        viewPager.setOffscreenPageLimit(2);
//		//必须设置，否则导致viewpager和tablayout联动失效

        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_driver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public Bitmap createBitmap(String url) {
//        引用图片
        ShareBitmapBean shareBitmapBean = new ShareBitmapBean();
        // The background is decoded from a drawable resource on every call, so each bitmap starts
        // from a fresh copy.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_mydailog);
        shareBitmapBean.setBg(bitmap);
//        二维码
        ShareBitmapBean.QRCodeBean qrCodeBean = new ShareBitmapBean.QRCodeBean(url, 270, 270, 155, 340);

        List<ShareBitmapBean.QRCodeBean> qrCodeBeans = qrCodeBean.toList();

        shareBitmapBean.setQrCodeList(qrCodeBeans);
        return ZXingCodeUtils.getInstance().createQRCodeWithText(shareBitmapBean);
    }

    @OnClick(R.id.tv_yaoqing)
    public void onViewClicked(View view) {
        // Only tv_yaoqing starts the request, whatever view is passed in.
        if (view.getId() == R.id.tv_yaoqing) {
            getIviteCode();
        }
    }

    public void getIviteCode() {
        EasyHttp.post("index/inviteCode")
                .execute(new HttpDialogCallBack<InviteCodeBean>(this) {
                    @Override
                    public void onSuccess(InviteCodeBean map) {
                        // A missing or empty qrcode leaves the tap with no visible result beyond
                        // the request's dialog.
                        if (!TextUtils.isEmpty(map.getQrcode())) {
                            SharePop shareDialog = new SharePop(getIviewContext(), map.getQrcode());
                            new XPopup.Builder(getIviewContext())
                                    .asCustom(shareDialog)
                                    .show();
                        }
                    }
                });

    }
}
