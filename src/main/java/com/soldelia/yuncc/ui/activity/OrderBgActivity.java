package com.soldelia.yuncc.ui.activity;

import android.view.WindowManager;

import com.soldelia.ycc.R;
import com.galrito.base.BaseActivity;

/**
 * Layout-only screen. All it does is set the window flags below.
 */
public class OrderBgActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Show over the lock screen, wake the device and keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        return R.layout.activity_order_bg;
    }

    /**
     * Nothing to load. The screen's whole effect comes from its window flags.
     */
    @Override
    protected void processLogic() {

    }
}
