/*
 * Collects a user's name, ID card number, region, optional referrer phone and two radio choices,
 * checks them, and posts them to the Login/peopleInfo endpoint. The id and phone come from the
 * launching intent. The region text arrives as an AdBean event after the city screen is opened. A
 * successful response is passed on to InputCarInfoActivity. The activity stays registered on the
 * default EventBus from processLogic until onDestroy, so region events are only received in that
 * window.
 */
package com.soldelia.yuncc.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.AdBean;
import com.soldelia.yuncc.bean.ResistBean2;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.ui.activity.CityActivity;
import com.galrito.base.BaseActivity;
import com.galrito.utils.RegexUtils;
import com.zhouyou.http.EasyHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputUserInfoActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.referrer)
    EditText referrer;

    private String phone;
    private int id;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_user_info;
    }

    @Override
    protected void processLogic() {
        ButterKnife.bind(this);
        setTopTitle("个人信息");
        EventBus.getDefault().register(this);
        // Defaults to 0 when the intent carries no "id" extra; submit sends it as text.
        id = getIntent().getIntExtra("id", 0);
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.selct_city, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selct_city:
                startActivity(new Intent(this, CityActivity.class));
                break;
            case R.id.next:
               submit();

                break;
        }
    }

    /**
     * Runs on the main thread whatever thread posts the event, since it writes to a view; the
     * "province city" text it sets is what submit later sends as region.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAd(AdBean adBean) {
        tvCity.setText(adBean.getProvince() + " " + adBean.getCity());
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: region, name, ID
     * number present, then the referrer (only if typed) must match the simple mobile pattern, then
     * the ID number must pass the 18-digit check. For example an empty referrer skips its check,
     * while "123" stops the submit.
     */
    public void submit() {
        String name = etName.getText().toString();
        String card = etCardNum.getText().toString();

        String city = tvCity.getText().toString();
        String refer = referrer.getText().toString();

        if (TextUtils.isEmpty(city)) {
            showToast("请选择城市地区");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            showToast("请输入身份证号");
            return;
        }
        if (!TextUtils.isEmpty(refer))
            if (!RegexUtils.isMobileSimple(refer)) {
                showToast("请输入正确的推荐人");
                return;
            }


        if (!RegexUtils.isIDCard18(card)) {
            showToast("身份证号码格式不正确");
            return;
        }

        // Only rb1 and rb3 are read, and any other state gives the "not" wording; with rb1 checked
        // and rb3 unchecked, desc becomes "缴纳押金 不贴车贴".
        String deposit = rb1.isChecked() ? "缴纳押金" : "不缴纳押金";
        String sticker = rb3.isChecked() ? "贴车贴" : "不贴车贴";
        EasyHttp.post("Login/peopleInfo")
                .params("id", id + "")
                .params("region", city + "")
                .params("username", name + "")
                .params("cardnumber", card + "")
                .params("linkphone", phone + "")
                .params("referrer", refer + "")
                .params("desc", deposit + " " + sticker)
                .execute(new HttpDialogCallBack<ResistBean2>(this) {
                    @Override
                    public void onSuccess(ResistBean2 resistBean2) {
                        Intent intent = new Intent(getIviewContext(), InputCarInfoActivity.class);
                        // The response object travels as the "data" extra, so ResistBean2 has to
                        // be Serializable or Parcelable for this putExtra call to compile.
                        intent.putExtra("data", resistBean2);

                        startActivity(intent);
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in processLogic so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
