package com.soldelia.yuncc;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.galrito.base.BaseActivity;
import com.galrito.base.BaseFmt;
import com.galrito.event.BaseEventType;
import com.galrito.event.EventFilterBean;
import com.galrito.utils.PushUtil;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.push.AliveService;
import com.soldelia.yuncc.receiver.KeepLiveManager;
import com.soldelia.yuncc.receiver.LiveBroadcastReceiver;
import com.soldelia.yuncc.service.LocationService;
import com.soldelia.yuncc.ui.MainFragment.HomeFragment;
import com.soldelia.yuncc.ui.MainFragment.MineFragment;
import com.soldelia.yuncc.ui.update.UpdateUtils;
import com.soldelia.yuncc.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: the order tab and the profile tab. Starts location reporting and keep-alive,
 * checks for updates silently, binds the push alias, and closes on logout.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private TextView tabHome;
    private TextView tabMine;
    private KeepLiveManager keepLiveManager;
    private LiveBroadcastReceiver liveReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void processLogic() {
        tabHome = findViewById(R.id.tab_home);
        tabMine = findViewById(R.id.tab_mine);
        tabHome.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        // Both tabs are added once and switched by hide and show, so their state survives tab
        // changes. The profile tab starts hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, mineFragment)
                .hide(mineFragment)
                .commit();
        // Matches the initial state: the home tab is visible and selected.
        setTab(true);

        // Unregistered in onDestroy. A LOGINOUT event closes this screen.
        EventBus.getDefault().register(this);
        startService(new Intent(this, LocationService.class));
        startService(new Intent(this, AliveService.class));
        keepLiveManager = new KeepLiveManager(this);
        keepLiveManager.startSetvice();
        keepLiveManager.scheduleJob();
        // Screen on/off reach only receivers registered at runtime.
        liveReceiver = new LiveBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Unregistered in onDestroy, so the receiver lives as long as this activity.
        registerReceiver(liveReceiver, filter);
        new UpdateUtils(this).checkNoView();
        PushUtil.addAlias(Utils.getAccountId(), "driver");
    }

    /**
     * Null until processLogic has run.
     */
    public KeepLiveManager getKeepLiveManger() {
        return keepLiveManager;
    }

    @Override
    public void onClick(View v) {
        boolean home = v.getId() == R.id.tab_home;
        // The home tab's selected state, set only by setTab, records the current tab. Tapping that
        // tab again does nothing.
        if (home == tabHome.isSelected()) return;
        BaseFmt show = home ? homeFragment : mineFragment;
        // commitNow applies the hide and show before onShow is called below.
        getSupportFragmentManager().beginTransaction()
                .hide(home ? mineFragment : homeFragment)
                .show(show)
                .commitNow();
        setTab(home);
        // BaseFmt calls onShow itself when a lazy fragment (HomeFragment) is shown again; the
        // profile tab is not lazy, so it is told here.
        if (show == mineFragment) {
            mineFragment.onShow();
        }
    }

    private void setTab(boolean home) {
        tabHome.setSelected(home);
        tabMine.setSelected(!home);
        tabHome.setTextColor(getResources().getColor(home ? R.color.primaryColor : R.color.textColor2));
        tabMine.setTextColor(getResources().getColor(home ? R.color.textColor2 : R.color.primaryColor));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFilterBean event) {
        // Calling equals on the constant means a null type is simply ignored.
        if (BaseEventType.LOGINOUT.equals(event.type)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Mirrors the registerReceiver call in processLogic.
        unregisterReceiver(liveReceiver);
        super.onDestroy();
    }
}
