/*
 * Final registration step, where the user supplies six identity and vehicle photos. Tapping an
 * image view opens a gallery that allows a single pick or a camera capture. The chosen image is
 * shown in that view, compressed and uploaded to Login/upload with its type key and the four
 * values received from the previous step. The next button posts only the id to Login/register, and
 * on success a confirmation dialog leads to a fresh LoginActivity task. The four values survive
 * recreation through the saved instance state.
 */
package com.soldelia.yuncc.ui.user;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.ui.view.MySeekBar;
import com.soldelia.yuncc.util.PathUtils;
import com.soldelia.yuncc.util.ZhihuImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.galrito.base.BaseActivity;
import com.galrito.imageloader.ImageLoader;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.zhouyou.http.EasyHttp;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class InputPhotoActivity extends BaseActivity {

    @BindView(R.id.seekBar) MySeekBar seekBar;
    @BindView(R.id.zhengmian) ImageView zhengmian;
    @BindView(R.id.fanmian) ImageView fanmian;
    @BindView(R.id.shouchi) ImageView shouchi;
    @BindView(R.id.cheliang) ImageView cheliang;
    @BindView(R.id.jiazheng) ImageView jiazheng;
    @BindView(R.id.xingshi) ImageView xingshi;
    /**
     * String extras from InputCarInfoActivity, read in beforeProcessLogic and sent again with
     * every upload.
     */
    private String id,car_id,carleixing,platenumber;

    @Override protected int getLayoutId() {
        return R.layout.activity_input_photo;
    }

    @Override protected void processLogic() {
        setTopTitle("证件信息");
        // Binding before seekBar is used, since the field is null until then.
        ButterKnife.bind(this);
        seekBar.setProgress(5);
    }

    @Override
    public void beforeProcessLogic(@Nullable Bundle savedInstanceState) {
        super.beforeProcessLogic(savedInstanceState);
        // With no saved state the values come from the intent; after recreation they come from the
        // bundle written by onSaveInstanceState under the same keys.
        if (savedInstanceState == null) {
            id = getIntent().getStringExtra("id");
            car_id = getIntent().getStringExtra("car_id");
            carleixing = getIntent().getStringExtra("carleixing");
            platenumber = getIntent().getStringExtra("platenumber");
        } else {
            id = savedInstanceState.getString("id");
            car_id = savedInstanceState.getString("car_id");
            carleixing = savedInstanceState.getString("carleixing");
            platenumber = savedInstanceState.getString("platenumber");
        }
    }

    /**
     * Saves the four values so a recreated activity keeps them; a value is null if the intent
     * lacked that extra.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putString("id",id);
        outState.putString("car_id",car_id);
        outState.putString("carleixing",carleixing);
        outState.putString("platenumber",platenumber);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each photo view maps to the type key the server stores it under, and selectPhoto carries
     * that key through to the upload.
     */
    @OnClick({ R.id.zhengmian, R.id.fanmian, R.id.shouchi, R.id.cheliang, R.id.jiazheng, R.id.xingshi,R.id.next }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhengmian:
                selectPhoto("id_cardzheng",zhengmian);
                break;
            case R.id.fanmian:
                selectPhoto("id_cardfan",fanmian);
                break;
            case R.id.shouchi:
                selectPhoto("sccard",shouchi);
                break;
            case R.id.cheliang:
                selectPhoto("car_pic",cheliang);
                break;
            case R.id.jiazheng:
                selectPhoto("jsz_pic",jiazheng);
                break;
            case R.id.xingshi:
                selectPhoto("xsz_pic",xingshi);
                break;
            case R.id.next:
                submit();
                break;
        }
    }

    /**
     * Only the id is sent, since each photo was uploaded on its own as it was picked.
     */
    public void submit(){
        EasyHttp.post("Login/register")
                .params("id",id)
                .execute(new HttpDialogCallBack<String>(this) {
                    @Override public void onSuccess(String s) {
                        new XPopup.Builder(getIviewContext())
                                .asConfirm("注册成功", "恭喜注册成功，请等待完成审核。", null, null, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(getIviewContext(), LoginActivity.class);
                                        // NEW_TASK together with CLEAR_TASK removes the whole back
                                        // stack, so pressing back on the login screen does not
                                        // return to the registration steps.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                },null,true)
                                .show();
                    }
                });
    }

    /**
     * One image per tap; the picker emits a Result for the selection, or a Throwable on failure,
     * which is shown as a format error.
     */
    public void selectPhoto(String type,ImageView imageView) {
        try {
            RxImagePicker.create(ZhihuImagePicker.class).openGallery(this,
                    new ZhihuConfigurationBuilder(MimeType.INSTANCE.ofImage(), true).maxSelectable(
                            1)
                            .spanCount(3)
                            .capture(true)
                            .build()).subscribe(new Consumer<Result>() {
                @Override
                public void accept(Result result) throws Exception {
                    Uri uri = result.getUri();
                    ImageLoader.getInstance()
                            .displayImage(imageView,result.getUri());
                    upImage(type,uri);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    showToast("文件格式错误");
                }
            });
        } catch (Exception e) {

        }
    }

    public void upImage(String type,Uri uri) {
        // The content Uri is resolved to a file path, because the compressor works on a File.
        File file = new File(PathUtils.getPath(this, uri));
        File newFile = null;
        try {
            // An IOException leaves newFile null, and the check below skips the upload with the
            // same message the picker uses.
            newFile = new Compressor(this).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (newFile == null) {
            showToast("文件格式错误");
            return;
        }
        // Every upload repeats the id, car id, car type and plate alongside the file and its type
        // key, so each photo is sent with this registration's details.
        EasyHttp.post("Login/upload")
                .params("file", newFile, null).params("type",type)
                .params("id",id)
                .params("car_id",car_id)
                .params("carleixing",carleixing)
                .params("platenumber",platenumber)
                .execute(new HttpDialogCallBack<String>(this) {
                    // The server's reply string is shown to the user as is.
                    @Override public void onSuccess(String status) {
                        showToast(status);
                    }
                });
    }
}
