/*
 * Registration step that collects the vehicle type and the plate number. processLogic copies the
 * car list from the ResistBean2 passed under the "data" extra and shows each entry as a radio
 * button in a grid, where a tap makes that entry the single checked one. submit checks the plate
 * and sends the chosen type with the registration id to Login/carInfo. On success it opens
 * InputPhotoActivity with the returned id and the chosen values as string extras.
 */
package com.soldelia.yuncc.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.ResistBean2;
import com.soldelia.yuncc.bean.ResitBean3;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.ui.view.MySeekBar;
import com.soldelia.yuncc.util.InputCapLowerToUpper;
import com.galrito.base.BaseActivity;
import com.galrito.library.nestfulllistview.NestFullGridView;
import com.galrito.library.nestfulllistview.NestFullViewAdapter;
import com.galrito.library.nestfulllistview.NestFullViewHolder;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

public class InputCarInfoActivity extends BaseActivity {

    @BindView(R.id.seekBar) MySeekBar seekBar;
    @BindView(R.id.list_view) NestFullGridView listView;
    @BindView(R.id.car_num) EditText etCarNum;

    private NestFullViewAdapter<ResistBean2.CarListBean> adapter;
    /**
     * Working copy of the car list; each bean's check flag holds the selection, which both the
     * adapter and submit read.
     */
    private List<ResistBean2.CarListBean> listBeans;
    private ResistBean2 resistBean2;

    @Override protected int getLayoutId() {
        return R.layout.activity_input_car_info;
    }

    @Override protected void processLogic() {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        setTopTitle("车辆信息");

        // Position in the registration flow; the photo step that follows sets 5.
        seekBar.setProgress(3);

        resistBean2 = (ResistBean2)getIntent().getSerializableExtra("data");
        listBeans = new ArrayList<>();
        // A null or empty car list makes this or the next line throw, so the intent must carry at
        // least one car type.
        listBeans.addAll(resistBean2.getCarList());
        // Preselecting the first entry means submit finds a checked item even if the user never
        // taps the grid.
        listBeans.get(0).setCheck(true);
        adapter = new NestFullViewAdapter<ResistBean2.CarListBean>(
            R.layout.item_car, listBeans) {
            // Each row is bound from the bean's flag rather than the button's own state, so rows
            // show the right selection after updateUI rebinds them.
            @Override public void onBind(int pos, ResistBean2.CarListBean carListBean,
                NestFullViewHolder holder) {
                RadioButton radioButton = holder.getView(R.id.radio_button);
                radioButton.setText(carListBean.getCarleixing());
                if (carListBean.isCheck()) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NestFullGridView.OnGirdItemClickListener() {
            @Override
            public void onItemClick(NestFullGridView parent, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one entry
                // checked; updateUI then rebinds all rows.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).setCheck(false);
                }
                listBeans.get(position).setCheck(true);
                listView.updateUI();
            }

            @Override
            public void onLongItemClick(NestFullGridView parent, View view, int position) {

            }
        });

        // A transformation method changes only the displayed text; getText in submit still returns
        // the characters as typed.
        etCarNum.setTransformationMethod(new InputCapLowerToUpper());
    }

    @OnClick({ R.id.next }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                submit();
                break;
        }
    }

    public void submit(){
        String carNum = etCarNum.getText().toString();
        // TextUtils.isEmpty checks only for null or zero length, so a plate of only spaces passes.
        if(TextUtils.isEmpty(carNum)) {
            showToast("请输入车牌号");
            return;
        }
        String carId = "";
        String carLeixing = "";

        // The loop does not stop at a match, so if several flags were set the last checked entry
        // wins; with none checked both values stay empty strings.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).isCheck()) {
                carId = listBeans.get(i).getCar_id()+"";
                carLeixing = listBeans.get(i).getCarleixing()+"";
            }
        }

        // Effectively final copies for the callback, since carId and carLeixing are reassigned in
        // the loop above.
        String finalCarId = carId;
        String finalCarLeixing = carLeixing;

        EasyHttp.post("Login/carInfo")
                .params("id",(resistBean2.getId()+""))
                .params("car_id",(carId+""))
                .params("carleixing",carLeixing+"")
                .params("platenumber",""+carNum)
                .execute(new HttpDialogCallBack<ResitBean3>(this) {
                    // The id forwarded is the one returned by this request, not the one from
                    // resistBean2, and the plate goes on exactly as typed.
                    @Override public void onSuccess(ResitBean3 resitBean3) {

                        Intent intent = new Intent(getIviewContext(), InputPhotoActivity.class);
                        intent.putExtra("id",resitBean3.getId()+"");
                        intent.putExtra("car_id",finalCarId);
                        intent.putExtra("carleixing",finalCarLeixing);
                        intent.putExtra("platenumber",carNum);
                        startActivity(intent);
                    }
                });
    }
}
