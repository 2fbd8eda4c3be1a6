package com.soldelia.yuncc.ui.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.backend.Model;
import com.soldelia.yuncc.service.MusicService;
import com.soldelia.yuncc.ui.activity.OrderBgActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home tab: work state, nearby orders with the location label, order pushes. */
public class HomeFragmentTest extends AppTestBase {
    private MainActivity home;

    private RecyclerView list() {
        return home.findViewById(R.id.recyclerview);
    }

    private int rows() {
        return list().getAdapter().getItemCount();
    }

    /** Order row i, after a layout pass of the list. */
    private View row(int i) {
        // findViewHolderForAdapterPosition is null for a position that has not been bound, so the
        // list is walked first.
        texts(list());
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    /** The drawable resource of the view's background. */
    private int background(int id) {
        // Robolectric records the drawable resource the background was created from.
        return shadowOf(home.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Home of a working driver who stands at the start of order 102; its three waiting orders are listed. */
    private Model.Driver homeWithOrders() {
        Model.Driver d = loginAs(WORKER);
        home = start(MainActivity.class);
        // 102's start. 103's start is 21 km away.
        locate(39.9142, 116.4108);
        waitUntil("the orders", () -> rows() == 3);
        return d;
    }

    @Test
    public void togglesTheWorkState() {
        Model.Driver d = homeWithOrders();
        TextView state = home.findViewById(R.id.state);
        assertEquals("工作中", state.getText().toString());

        click(home, R.id.state_container);
        waitForToast("已停止接单，休息中");
        // work is 1 while resting and 0 while working.
        assertEquals(1, d.work);
        assertEquals("休息中", state.getText().toString());
        assertEquals(home.getColor(R.color.tintColor), state.getCurrentTextColor());
        assertEquals(Arrays.asList(R.drawable.tin_3_line, R.drawable.dot_spilite), Arrays.asList(background(R.id.state_container), background(R.id.dot)));
        // resting: the list is emptied (only the empty view is left)
        assertEquals(1, rows());
        assertNull(row(0).findViewById(R.id.start_adress));

        click(home, R.id.state_container);
        waitForToast("已开始接单");
        assertEquals(0, d.work);
        assertEquals("工作中", state.getText().toString());
        assertEquals(home.getColor(R.color.primaryColor), state.getCurrentTextColor());
        assertEquals(Arrays.asList(R.drawable.primary_3_line, R.drawable.dot_blue), Arrays.asList(background(R.id.state_container), background(R.id.dot)));
        waitUntil("the orders again", () -> rows() == 3);
    }

    @Test
    public void leavingWithinHalfASecondLeavesNoRefreshBehind() {
        loginAs(WORKER);
        // The whole lifecycle ends before the posted refresh is due. The idle below then runs it
        // against a destroyed screen and must not fail.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // the first refresh is posted for 500 ms after the view is made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void listsTheNearbyOrdersOnceLocated() throws Exception {
        loginAs(WORKER);
        home = start(MainActivity.class);
        // The first refresh is due 500 ms after the view is made. With no fix yet, it shows the
        // waiting dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertTrue(texts(waiting.getWindow().getDecorView()).contains("正在获取位置信息..."));

        locate(39.9142, 116.4108);
        // The fix closes the dialog at once, before the orders arrive.
        assertFalse(waiting.isShowing());
        waitUntil("the orders", () -> rows() == 3);
        // a pull refreshes: order 101 was taken meanwhile
        server.state().order(101).zhuangtai = 2;
        pullToRefresh();
        waitUntil("the refreshed orders", () -> rows() == 2);
        // nearest first: 102 (starts here), then 103; a booked order with a stop: start [1]/[0], the last end in
        // the main rows, the stop in the nflv rows
        View booked = row(0);
        // Distance 0.0 km, because the fix is at this order's start.
        assertEquals(Arrays.asList("预约订单 ", "距离您0.0公里", "装", "北京市百货大楼", "北京市东城区王府井大街255号",
                        "途", "英蓝国际金融中心", "北京市西城区金融大街7号", "卸", "北京南站", "北京市丰台区永外大街车站路12号",
                        "需要车型：小面包车", "¥128.50", "订单备注：货物易碎，请轻拿轻放"),
                withoutTime(texts(booked)));
        assertEquals(home.getColor(R.color.priceColor), ((ColorDrawable) booked.findViewById(R.id.layout_title).getBackground()).getColor());
        View instant = row(1);
        assertEquals(Arrays.asList("即时订单 ", "距离您21.0公里", "装", "通州万达广场", "北京市通州区新华西街58号",
                "卸", "大兴龙湖天街", "北京市大兴区兴华大街三段18号", "需要车型：小货车", "¥156.00"), withoutTime(texts(instant)).subList(0, 10));
        assertEquals(home.getColor(R.color.primaryColor), ((ColorDrawable) instant.findViewById(R.id.layout_title).getBackground()).getColor());

        // refreshed at 103's start (the next fix, 3 s later), the rows swap orders: each row's 卸 line shows its
        // own destination
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 103's start, 3 s after the last fix. Before then the next fix would not be taken.
        locate(39.9095, 116.6573);
        pullToRefresh();
        // Waits until row 0 starts at 通州万达广场, that is, order 103 comes first.
        waitUntil("the re-sorted orders", () -> withoutTime(texts(row(0))).get(3).equals("通州万达广场"));
        // Indexes differ by row. Row 0 has no stop, so its 卸 pair is at 5. Row 1 has a 途 stop,
        // which moves its 卸 pair to 8.
        assertEquals(Arrays.asList("卸", "大兴龙湖天街"), withoutTime(texts(row(0))).subList(5, 7));
        assertEquals(Arrays.asList("卸", "北京南站"), withoutTime(texts(row(1))).subList(8, 10));

        // the location label; iv_location hides and shows it
        EventBus.getDefault().post(fixAt("北京市", "东城区", "王府井大街", "255号"));
        TextView label = home.findViewById(R.id.tv_location);
        assertEquals("北京市 东城区 王府井大街 255号", label.getText().toString());
        click(home, R.id.iv_location);
        assertEquals(View.GONE, label.getVisibility());
        click(home, R.id.iv_location);
        assertEquals(View.VISIBLE, label.getVisibility());
    }

    @Test
    public void aPushRefreshesTheListWithItsSound() {
        // in the background a push wakes the screen
        push("{\"push_type\":\"1\"}");
        Intent wake = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderBgActivity.class.getName(), wake.getComponent().getClassName());
        // NEW_TASK is needed to start an activity from a non-activity context.
        assertTrue((wake.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source gets media info, so the shadow players can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
        // Binding to MusicService returns this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music.get().onBind(null));
        homeWithOrders();
        server.state().order(101).zhuangtai = 2;
        push("{\"push_type\":\"1\"}");
        waitUntil("the refreshed orders", () -> rows() == 2);
        assertTrue(players.stream().anyMatch(p -> p.getSourceResId() == R.raw.order && p.getState() == ShadowMediaPlayer.State.STARTED));
        // In the foreground the push opens no wake screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // a replaced player is released, and the last one when the service goes
        music.destroy();
        assertTrue(players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.END));
    }

    /** A pull down at the top of the list. */
    private void pullToRefresh() {
        // The pull refreshes only from the top of the list.
        list().scrollToPosition(0);
        idle();
        View layout = home.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, a move to y 300 (290 px down), and up at y 300. All three events share
        // time t.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            // x is 100 for every event, and meta state is 0.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** Delivers a push through the Umeng stand-in as the push service would. */
    private void push(String body) {
        UMessage msg = new UMessage();
        msg.custom = body;
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
        idle();
    }

    /** A fix with its address, as the AMap stand-in gives it (its address fields have no setters). */
    private static AMapLocation fixAt(String... address) throws Exception {
        AMapLocation fix = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
        // Field names are in the order of the address arguments. Fewer than four arguments throws
        // ArrayIndexOutOfBoundsException.
        String[] fields = {"city", "district", "street", "streetNum"};
        for (int i = 0; i < 4; i++) {
            Field f = AMapLocation.class.getDeclaredField(fields[i]);
            f.setAccessible(true);
            f.set(fix, address[i]);
        }
        return fix;
    }

    private static List<String> withoutTime(List<String> texts) {
        // Strips the HH:mm time from the first text only, and changes the given list in place.
        texts.set(0, texts.get(0).replaceAll("\\d\\d:\\d\\d", ""));
        return texts;
    }
}
