package com.soldelia.yuncc.ui.activity;

import android.content.Intent;
import android.view.View;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.ui.update.UpdateUtils;
import com.soldelia.yuncc.ui.user.LoginActivity;
import com.soldelia.yuncc.util.Utils;
import com.galrito.base.BaseActivity;
import com.galrito.event.BaseEventType;
import com.galrito.event.EventUtils;
import com.galrito.utils.PushUtil;

/**
 * Settings: update check and logout.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void processLogic() {
        setTopTitle("设置");
        findViewById(R.id.check_update).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.check_update) {
            new UpdateUtils(this).checkForDialog();
        } else {
            // Same alias type as MainActivity binds.
            PushUtil.deleteAlias(Utils.getAccountId(), "driver");
            // Runs after deleteAlias, which reads Utils.getAccountId() first.
            Utils.clearUserData();
            // LOGINOUT is posted before LoginActivity starts and this screen finishes.
            EventUtils.postEvent(BaseEventType.LOGINOUT);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
