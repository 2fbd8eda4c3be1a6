/*
 * Shows the driver's profile and acts as a menu to other screens. Each time the fragment is shown
 * it fetches "Index/getInfo", and setData fills the avatar, text fields and deposit state from the
 * result. onClick dispatches by view id: most ids open an activity, while the sticker, invite code
 * and customer service ids first run a request or a popup, handled by getChetie, addCode and a
 * confirm dialog.
 */
package com.soldelia.yuncc.ui.MainFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.ChetieBean;
import com.soldelia.yuncc.bean.UserBean;
import com.soldelia.yuncc.net.BaseHttpCallBack;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.ui.activity.InviteDriverActivity;
import com.soldelia.yuncc.ui.activity.SettingActivity;
import com.soldelia.yuncc.ui.activity.chetie.ApplyChetieActivity;
import com.soldelia.yuncc.ui.activity.chetie.CheTieActivity;
import com.soldelia.yuncc.ui.money.BZJInfoActivity;
import com.soldelia.yuncc.ui.money.WalletActivity;
import com.soldelia.yuncc.ui.user.UserInfoActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.galrito.base.BaseFmt;
import com.galrito.imageloader.ImageLoader;
import com.galrito.imageloader.ImageLoaderOptions;
import com.galrito.utils.PhoneUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public class MineFragment extends BaseFmt {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.judan)
    TextView judan;
    @BindView(R.id.pingfen)
    TextView pingfen;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The returned binding is not stored, so views are not unbound by this fragment.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }


    /**
     * Failures fall through to the base error handling and leave the values that are already
     * shown.
     */
    public void getData() {
        EasyHttp.post("Index/getInfo")
                .execute(new BaseHttpCallBack<UserBean>(this) {

                    @Override
                    public void onSuccess(UserBean data) {
                        setData(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                    }
                });
    }


    public void setData(UserBean data) {

        // A circular crop with the same default drawable for the loading, error and fallback
        // cases, so the avatar is never left blank.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .transformation(new CircleCrop())
                .fallback(R.drawable.default_image_circle)
                .placeholder(R.drawable.default_image_circle)
                .error(R.drawable.default_image_circle)
                .build();
        ImageLoader.getInstance().displayImage(image, data.getHeadimage(), options);

        // Appending "" turns each value into text; a null value would be shown as the word null.
        name.setText(data.getDriverinfo().getUsername() + "");
        phone.setText(data.getDriverinfo().getMphone() + "");
        judan.setText(data.getDriverinfo().getRefusescale() + "");
        pingfen.setText(data.getDriverinfo().getScore() + "");

        // A vip value of 1 shows the paid text and disables the tap; any other value shows the
        // unpaid text and lets the tap open the deposit info screen.
        if (data.getDriverinfo().getVip() == 1) {
            vip.setText("已缴纳保证金");
            vip.setClickable(false);
        } else {
            vip.setText("未缴纳保证金");
            vip.setClickable(true);
        }

    }

    @Override
    public void onShow() {
        super.onShow();
        // The profile is fetched again every time the fragment becomes visible.
        getData();
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.wallet, R.id.image, R.id.vip, R.id.yaoqingma, R.id.kefu, R.id.chetie, R.id.tuijian, R.id.setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet:
                startActivity(new Intent(getIviewContext(), WalletActivity.class));
                break;
            case R.id.chetie:

                getChetie();

                break;
            case R.id.tuijian:
                startActivity(new Intent(getIviewContext(), InviteDriverActivity.class));
                break;
            case R.id.yaoqingma:
                addCode();
                break;
            case R.id.setting:
                startActivity(new Intent(getIviewContext(), SettingActivity.class));
                break;
            case R.id.image:
                startActivity(new Intent(getIviewContext(), UserInfoActivity.class));
                break;
            case R.id.vip:
                startActivity(new Intent(getIviewContext(), BZJInfoActivity.class));
                break;
            case R.id.kefu:

                // Only the confirm button dials; the cancel side has no listener and just closes
                // the popup.
                new XPopup.Builder(getIviewContext())
                        .asConfirm("客服电话", "4000-000-000", "取消", "拨打",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        PhoneUtils.dial("4000000000");
                                    }
                                }, null, false)
                        .show();
                break;
        }
    }


    /**
     * An apply value of 0 opens the application screen with the rule text. Otherwise a non-zero
     * sticker_status only shows the server's message, and a status of 0 opens the sticker screen.
     */
    public void getChetie() {
        //person/myCarStickerCenter
        //车贴
        EasyHttp.post("person/myCarStickerCenter")
                .execute(new HttpDialogCallBack<ChetieBean>(this) {

                    @Override
                    public void onSuccess(ChetieBean data) {

                        if (data.getApply() == 0) {
                            startActivity(new Intent(getIviewContext(), ApplyChetieActivity.class).
                                    putExtra("rule", data.getRule()));
                        } else {
                            if (data.getSticker_status() != 0) {
                                showToast(data.getMassege());
                                return;
                            } else {
                                startActivity(new Intent(getIviewContext(), CheTieActivity.class));
                            }
                        }
                    }
                });

    }

    public void addCode() {
        // The entered text is posted unchanged as "code", and a toast follows only on success.
        new XPopup.Builder(getIviewContext())
                .asInputConfirm("填写邀请码", null, null, new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        EasyHttp.post("index/addCode").params("code", text).execute(new HttpDialogCallBack<String>(MineFragment.this) {
                            @Override
                            public void onSuccess(String s) {
                                showToast("邀请码填写成功");
                            }
                        });
                    }
                }).show();
    }

    private void init() {
    }
}
