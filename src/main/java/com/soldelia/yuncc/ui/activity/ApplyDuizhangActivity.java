package com.soldelia.yuncc.ui.activity;

import android.view.View;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

/**
 * Captain application.
 */
public class ApplyDuizhangActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_duizhang;
    }

    @Override
    protected void processLogic() {
        setTopTitle("申请队长");
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request; on success the server's message is shown as a
                // toast and the screen closes, otherwise it stays open.
                EasyHttp.post("index/applyDuizhang").execute(new HttpDialogCallBack<String>(ApplyDuizhangActivity.this) {
                    @Override
                    public void onSuccess(String s) {
                        showToast(s);
                        finish();
                    }
                });
            }
        });
    }
}
