package com.soldelia.yuncc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.backend.Model;

import java.util.Arrays;

import org.junit.Test;

/** The grabbed order with navigation to its start and last end. */
public class OrderDatailActivityTest extends AppTestBase {

    @Test
    public void showsTheGrabbedOrderWithNavigation() {
        Model.Driver d = loginAs(WORKER);
        Model.Order o = server.state().order(102);
        // Set on the server before the screen starts, so it loads the order as grabbed by this
        // driver.
        o.zhuangtai = 2;
        o.driver_id = d.id;
        OrderDatailActivity a = start(OrderDatailActivity.class, new Intent().putExtra("id", "102"));
        waitUntil("the order", () -> text(a, R.id.price).equals("¥128.50"));
        // The end addresses are joined as name and address lines per stop, with a blank line
        // between stops.
        assertEquals(Arrays.asList("北京市百货大楼", "北京市东城区王府井大街255号",
                "英蓝国际金融中心\n北京市西城区金融大街7号\n\n北京南站\n北京市丰台区永外大街车站路12号",
                "需要车型：小面包车", "订单备注：货物易碎，请轻拿轻放"), Arrays.asList(text(a, R.id.start_adress),
                text(a, R.id.start_adress2), text(a, R.id.end_adress), text(a, R.id.car_type), text(a, R.id.remark)));
        // The time comes from the order's booking, so only its format is checked.
        assertTrue(text(a, R.id.time).matches("预约订单 \\d\\d月\\d\\d日 \\d\\d:\\d\\d"));

        installMapApp();
        click(a, R.id.go_start);
        assertRouteTo("39.9142", "116.4108", "北京市百货大楼");
        click(a, R.id.go_end);
        assertRouteTo("39.8652", "116.3786", "北京市丰台区永外大街车站路12号");
    }
}
