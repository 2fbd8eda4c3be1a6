package com.soldelia.yuncc.ui.activity.chetie;

import android.view.View;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.galrito.base.BaseActivity;
import com.zhouyou.http.EasyHttp;

/**
 * Car sticker application: shows the rule (extra "rule") and applies.
 */
public class ApplyChetieActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_chetie;
    }

    @Override
    protected void processLogic() {
        // The rule comes from the caller's "rule" extra; without it the text is set to null and
        // shows empty.
        setTopTitle("申请车贴");
        ((TextView) findViewById(R.id.tv_rule)).setText(getIntent().getStringExtra("rule"));
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request; only on success is the message shown as a toast
                // and the screen closed.
                EasyHttp.post("person/applyChetie").execute(new HttpDialogCallBack<String>(ApplyChetieActivity.this) {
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
