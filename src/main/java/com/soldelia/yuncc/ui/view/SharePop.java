/*
 * One onViewClicked dispatches by view id to four paths: OnekeyShare with the WeChat platform, an
 * asynchronous download that saves the Bitmap through FunctionShare, a plain dismiss, or a launch
 * of the WeChat app. The save path dismisses only when loading completes, and a failed load leaves
 * the popup open with no message. The launch path first asks the WeChat API whether the app is
 * installed and shows a toast when it is not.
 */
package com.soldelia.yuncc.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.util.FunctionShare;
import com.lxj.xpopup.core.CenterPopupView;
import com.mob.MobSDK;
import com.galrito.imageloader.ImageLoader;
import com.galrito.imageloader.ImageLoadingListener;
import com.galrito.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Popup that shows the image at imageUrl and offers sharing it to WeChat, saving it, or opening WeChat.
 */
public class SharePop extends CenterPopupView {

    @BindView(R.id.iv_share)
    ImageView ivShare;

    private String imageUrl;

    public SharePop(@NonNull Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The same imageUrl is reused for sharing and saving, so both fetch it again rather than
        // reading the bitmap from ivShare.
        ImageLoader.getInstance().displayImage(ivShare, imageUrl);
    }

    @OnClick({R.id.layout_share_wechat, R.id.layout_share_save, R.id.iv_close, R.id.tv_goshare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_share_wechat:
                showShare(Wechat.NAME);
                break;
            case R.id.layout_share_save:
                ImageLoader.getInstance().loadImage(getContext(), imageUrl, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted() {

                    }

                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        FunctionShare.saveBitmap(loadedImage);
                        ToastUtils.showShort("图片已保存到相册");
                        dismiss();
                    }

                    @Override
                    public void onLoadingFailed() {

                    }
                });
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_goshare:
                if (WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID").isWXAppInstalled()) {
                    goWechat();
                } else {
                    ToastUtils.showShort("微信未安装，请下载安装");
                }
                break;
        }


    }

    public void goWechat() {
        try {
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // and startActivity then throws; the catch turns that into a toast and keeps the popup
            // open.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            getContext().startActivity(intent);
            dismiss();
        } catch (Exception e) {
            ToastUtils.showShort("打开微信失败");
        }
    }

    private void showShare(String plateFormName) {
        OnekeyShare oks = new OnekeyShare();
        // The only caller passes Wechat.NAME; a null name would just skip setPlatform.
        if (plateFormName != null)
            oks.setPlatform(plateFormName);
        //网络上的图片地址
        oks.setImageUrl(imageUrl);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }
}
