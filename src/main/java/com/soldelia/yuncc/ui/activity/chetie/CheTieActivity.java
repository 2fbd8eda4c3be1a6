package com.soldelia.yuncc.ui.activity.chetie;

import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.bean.ChetieBean;
import com.soldelia.yuncc.net.HttpViewCallBack;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

/**
 * Car sticker centre: the rule and the sticker's state.
 */
public class CheTieActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_che_tie;
    }

    @Override
    protected void processLogic() {
        setTopTitle("车贴中心");
        getData();
    }

    /**
     * The rule and the status are both taken from this one answer.
     */
    public void getData() {
        EasyHttp.post("person/myCarStickerCenter").execute(new HttpViewCallBack<ChetieBean>(this) {
            @Override
            public void onSuccess(ChetieBean bean) {
                setData(bean);
            }
        });
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
        getData();
    }

    /**
     * Both texts are replaced on each load, so a retry just redraws them.
     */
    public void setData(ChetieBean bean) {
        ((TextView) findViewById(R.id.tv_rule)).setText(bean.getRule());
        // apply 0: not applied; sticker_status 0: applied and in order, else the server says why.
        String status = bean.getApply() == 0 ? "未申请车贴"
                : bean.getSticker_status() == 0 ? "车贴已申请，状态正常" : bean.getMassege();
        ((TextView) findViewById(R.id.tv_status)).setText(status);
    }
}
