/*
 * Shows profile data fetched from the server and lets empty document photos be filled in. When
 * processLogic runs, views are bound and getData posts to "Index/getInfo"; the returned UserBean
 * is kept in userBean and setData copies its text fields and seven image URLs into the views.
 * Tapping an image calls onViewClicked, which opens the picker only once userBean is loaded and
 * that image's URL is empty. selectPhoto shows the picked image at once and passes its Uri to
 * upImage, which compresses the file and posts it with a type key that also chooses the endpoint.
 */
package com.soldelia.yuncc.ui.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.UserBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.soldelia.yuncc.util.PathUtils;
import com.soldelia.yuncc.util.ZhihuImagePicker;
import com.galrito.base.BaseActivity;
import com.galrito.imageloader.ImageLoader;
import com.qingmei2.rximagepicker.core.RxImagePicker;
import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension_zhihu.ZhihuConfigurationBuilder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sfz_num)
    TextView sfzNum;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.im_jsz)
    ImageView imJsz;
    @BindView(R.id.im_xsz)
    ImageView imXsz;
    @BindView(R.id.im_cl)
    ImageView imCl;
    @BindView(R.id.im_ct)
    ImageView imCt;
    @BindView(R.id.im_zm)
    ImageView imZm;
    @BindView(R.id.im_fm)
    ImageView imFm;
    @BindView(R.id.im_sc)
    ImageView imSc;
    /**
     * Last profile returned by getData; it stays null until the first successful response, and
     * onViewClicked ignores taps while it is null.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void processLogic() {
        // Views must be bound before setData can write into them; ButterKnife.bind runs
        // UserInfoActivity_ViewBinding, which fills the annotated fields and registers the click
        // handler.
        ButterKnife.bind(this);
        setTopTitle("个人信息");
        getData();
    }

    /**
     * Posts with no parameters. On success the bean is both stored for the click checks and
     * displayed; on error only the superclass handler runs, so userBean keeps its previous value.
     */
    public void getData() {
        EasyHttp.post("Index/getInfo").execute(new HttpViewCallBack<UserBean>(this) {
            @Override
            public void onSuccess(UserBean bean) {
                userBean = bean;
                setData(bean);
            }


            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Fills the five text views and loads seven images, each from a URL field of the same driver
     * info object; onViewClicked reads these same fields to decide whether a tap may pick a new
     * photo.
     */
    private void setData(UserBean bean) {
        name.setText(bean.getDriverinfo().getUsername());
        sfzNum.setText(bean.getDriverinfo().getCardnumber());
        phoneNum.setText(bean.getDriverinfo().getMphone());
        city.setText(bean.getDriverinfo().getRegion());
        carType.setText(bean.getDriverinfo().getCartype());
        ImageLoader.getInstance().displayImage(imCl, bean.getDriverinfo().getCar_pic());
        ImageLoader.getInstance().displayImage(imJsz, bean.getDriverinfo().getJsz_pic());
        ImageLoader.getInstance().displayImage(imXsz, bean.getDriverinfo().getXsz_pic());
        ImageLoader.getInstance().displayImage(imCt, bean.getDriverinfo().getChetie_url());
        ImageLoader.getInstance().displayImage(imZm, bean.getDriverinfo().getId_cardzheng());
        ImageLoader.getInstance().displayImage(imFm, bean.getDriverinfo().getId_cardfan());
        ImageLoader.getInstance().displayImage(imSc, bean.getDriverinfo().getSccard());
    }

    /**
     * Opens a gallery limited to images, with one selectable item, three columns and camera
     * capture enabled; the picked result flows to the first consumer and any picker error to the
     * second, which shows the format-error toast.
     */
    public void selectPhoto(final String type, final ImageView imageView) {
        try {
            RxImagePicker.create(ZhihuImagePicker.class)
                    .openGallery(this, new ZhihuConfigurationBuilder(MimeType.INSTANCE.ofImage(), true)
                        .maxSelectable(1)
                        .spanCount(3)
                        .capture(true)
                        .build())
                    .subscribe(new Consumer<Result>() {
                        @Override
                        public void accept(Result result) throws Exception {
                            Uri uri = result.getUri();
                            // The preview is set before compression and upload, so the view shows
                            // the new image even if upImage later fails.
                            ImageLoader.getInstance().displayImage(imageView, result.getUri());
                            upImage(type, uri);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showToast("文件格式错误");
                        }
                    });
        } catch (Exception ignore) {
        }
    }

    /**
     * Resolves the Uri to a file path through PathUtils, compresses that file with Compressor and
     * posts the compressed copy as "file" together with the type key.
     */
    public void upImage(final String type, Uri uri) {
        File file = new File(PathUtils.getPath(this, uri));
        File newFile = null;
        try {
            // An IOException leaves newFile null, and the check below then stops the upload.
            newFile = new Compressor(this).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (newFile == null) {
            showToast("文件格式错误");
            return;
        }
        // Car sticker photos go to their own upload endpoint
        if (type.equals("ct_pic")) {
            EasyHttp.post("Person/chetieUpload")
                    .params("file", newFile, null)
                    .params("type", type)
                    .execute(new HttpDialogCallBack<String>(this) {
                        @Override
                        public void onSuccess(String s) {
                            showToast(s);
                        }
                    });
        } else {
            // Every type key other than "ct_pic" uses this shared endpoint; in both branches the
            // server's response string is shown as a toast.
            EasyHttp.post("Person/upload")
                    .params("file", newFile, null)
                    .params("type", type)
                    .execute(new HttpDialogCallBack<String>(this) {
                        @Override
                        public void onSuccess(String s) {
                            showToast(s);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Maps each of the seven image views to its own type key and target view. Nothing happens
     * before the profile has loaded or when that image's URL is already non-empty, so existing
     * photos cannot be replaced here. For example, a tap on im_ct while getChetie_url() is empty
     * calls selectPhoto("ct_pic", imCt), and upImage then sends it to the separate endpoint; the
     * key does not match the getter's name.
     */
    @OnClick({R.id.im_jsz, R.id.im_xsz, R.id.im_cl, R.id.im_ct, R.id.im_zm, R.id.im_fm, R.id.im_sc})
    public void onViewClicked(View view) {
        if (userBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.im_jsz:
                if (TextUtils.isEmpty(userBean.getDriverinfo().getJsz_pic())) {
                    selectPhoto("jsz_pic", imJsz);
                }
                break;
            case R.id.im_xsz:
                if (TextUtils.isEmpty(userBean.getDriverinfo().getXsz_pic())) {
                    selectPhoto("xsz_pic", imXsz);
                }
                break;
            case R.id.im_cl:
                if (TextUtils.isEmpty(userBean.getDriverinfo().getCar_pic())) {
                    selectPhoto("car_pic", imCl);
                }
                break;
            case R.id.im_ct:
                if (TextUtils.isEmpty(userBean.getDriverinfo().getChetie_url())) {
                    selectPhoto("ct_pic", imCt);
                }
                break;
            case R.id.im_zm:
                if (TextUtils.isEmpty(userBean.getDriverinfo().getId_cardzheng())) {
                    selectPhoto("id_cardzheng", imZm);
                }
                break;
            case R.id.im_fm:
                if (TextUtils.isEmpty(userBean.getDriverinfo().getId_cardfan())) {
                    selectPhoto("id_cardfan", imFm);
                }
                break;
            case R.id.im_sc:
                if (TextUtils.isEmpty(userBean.getDriverinfo().getSccard())) {
                    selectPhoto("sccard", imSc);
                }
                break;
        }
    }
}
