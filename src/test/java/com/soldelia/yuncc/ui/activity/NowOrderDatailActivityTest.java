package com.soldelia.yuncc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.backend.Model;

import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's detail, its countdown and grab (tap or slide), price detail and navigation. */
public class NowOrderDatailActivityTest extends AppTestBase {
    /**
     * On this scheduler time moves only when tick() advances it, so the countdown is stepped
     * exactly.
     */
    private final TestScheduler clock = rxClock();

    /** Opens the order's detail as a list row does and waits for it to load. */
    private NowOrderDatailActivity open(String id) {
        NowOrderDatailActivity a = start(NowOrderDatailActivity.class, new Intent().putExtra("id", id));
        // A price starting with "¥" shows the order's detail has arrived.
        waitUntil("order " + id, () -> text(a, R.id.price).startsWith("¥"));
        return a;
    }

    private void tick(int seconds) {
        // tick(0) still runs whatever is due now, such as the countdown's first value.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    /** Touches the slider: action at x; true when it takes the touch. */
    private static boolean touch(View slider, int action, float x) {
        // Down time and event time are the same, and y is fixed at 5, inside the slider's height.
        long t = SystemClock.uptimeMillis();
        return slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 5, 0));
    }

    /** Drags the slider's thumb from its start to the end; true when the slider took the drag. */
    private static boolean slide(View slider) {
        // Only the DOWN's answer tells whether the slider took the drag. MOVE and UP go 5 px past
        // the right edge so the thumb reaches the end.
        boolean took = touch(slider, MotionEvent.ACTION_DOWN, 5);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() + 5);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() + 5);
        idle();
        return took;
    }

    @Test
    public void grabsAnOrderOfTheListByTap() throws Exception {
        Model.Driver d = loginAs(WORKER);
        MainActivity home = start(MainActivity.class);
        // The orders listed depend on this position, and 3 are expected near it.
        locate(39.9088, 116.4720);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitUntil("the orders", () -> list.getAdapter().getItemCount() == 3);
        // Lays the rows out so that position 0 has a view holder to click.
        texts(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NowOrderDatailActivity a = (NowOrderDatailActivity) startNext();
        waitUntil("order 101", () -> text(a, R.id.start_adress).equals("万达广场"));

        TextView grab = a.findViewById(R.id.grab_order);
        // With a deposit the count starts at 3: after 2 s it shows 1, and after 3 s the grab
        // opens.
        tick(0);
        assertEquals("倒计时读秒3", grab.getText().toString());
        tick(2);
        assertEquals("倒计时读秒1", grab.getText().toString());
        assertFalse(grab.isClickable());
        tick(1);
        assertEquals("立即抢单", grab.getText().toString());
        assertTrue(grab.isClickable());

        click(a, R.id.grab_order);
        waitForToast("恭喜您抢单成功");
        Model.Order o = server.state().order(101);
        // After the grab the server holds zhuangtai 2 and this driver's id.
        assertEquals(Arrays.asList(2, d.id), Arrays.asList(o.zhuangtai, o.driver_id));
        assertTrue(a.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDatailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
    }

    @Test
    public void countsDownLongerWithoutDepositThenASlideGrabs() {
        Model.Driver d = loginAs(WORKER);
        d.vip = 0;
        NowOrderDatailActivity a = open("101");
        View slider = a.findViewById(R.id.qiangdan);
        TextView grab = a.findViewById(R.id.grab_order);
        // Without a deposit it still shows 1 after 9 s and opens after 10 s, so the count starts
        // at 10.
        tick(9);
        assertEquals("未缴押金读秒1", grab.getText().toString());
        assertFalse(grab.isClickable());
        // While counting, the slider refuses the touch itself, not just the grab.
        assertFalse(slide(slider));

        tick(1);
        assertTrue(grab.isClickable());
        assertTrue(slide(slider));
        waitForToast("恭喜您抢单成功");
        assertEquals(d.id, server.state().order(101).driver_id);
        assertEquals(OrderDatailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAnOrderGrabbedAlready() {
        loginAs(WORKER);
        // Two screens on the same order: the first one grabs it, and the second learns of it only
        // when it tries.
        NowOrderDatailActivity first = open("101"), second = open("101");
        tick(3);
        click(first, R.id.grab_order);
        waitForToast("恭喜您抢单成功");

        View slider = second.findViewById(R.id.qiangdan);
        assertTrue(slide(slider));
        waitForToast("订单已被抢走");
        // the slider is back at its start and free again
        assertFalse(touch(slider, MotionEvent.ACTION_DOWN, slider.getHeight() + 5));
        assertTrue(touch(slider, MotionEvent.ACTION_DOWN, 5));
        assertTrue(second.isFinishing());

        ShadowToast.reset();
        NowOrderDatailActivity third = open("101");
        // An order already grabbed gets the toast as soon as it loads, but the screen closes only
        // after 1.5 s.
        assertEquals("订单已被抢走", ShadowToast.getTextOfLatestToast());
        assertFalse(third.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(third.isFinishing());
    }

    @Test
    public void showsThePriceDetail() {
        loginAs(WORKER);
        NowOrderDatailActivity a = open("101");
        click(a, R.id.price_datail);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 起步价 30 + 里程费 56 = 合计 86.00.
        assertEquals(Arrays.asList("价格明细", "起步价", "¥30.00", "里程费", "¥56.00", "合计", "¥ 86.00", "查看收费标准"), texts(dialog));
        dialog.findViewById(R.id.tv_biaozhun).performClick();
        assertEquals(ChargeSheetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigatesWithTheInstalledMapApp() {
        loginAs(WORKER);
        NowOrderDatailActivity a = open("102");
        // a booked order's title area, status-bar strip included, is priceColor
        for (int id : new int[]{R.id.view_status, R.id.top_view}) {
            assertEquals(a.getColor(R.color.priceColor), ((ColorDrawable) a.findViewById(id).getBackground()).getColor());
        }
        click(a, R.id.go_start);
        // With no map app nothing is started, only the toast is shown.
        assertEquals("您尚未安装任何地图应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        installMapApp();
        click(a, R.id.go_start);
        assertRouteTo("39.9142", "116.4108", "北京市百货大楼");
        ((ViewGroup) a.findViewById(R.id.nflv)).getChildAt(0).performClick();
        // Each row of nflv routes to its own end address; row 0 is the first stop.
        assertRouteTo("39.9151", "116.3582", "北京市西城区金融大街7号");
        // the end row (go_end) is offered and leads to the last end address
        assertTrue(a.findViewById(R.id.go_end).isShown());
        click(a, R.id.go_end);
        assertRouteTo("39.8652", "116.3786", "北京市丰台区永外大街车站路12号");
    }
}
