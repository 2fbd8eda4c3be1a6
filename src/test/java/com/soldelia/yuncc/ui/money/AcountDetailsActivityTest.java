package com.soldelia.yuncc.ui.money;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The account records of index/driverAccountList, money in with "+", out with "-". */
public class AcountDetailsActivityTest extends AppTestBase {

    @Test
    public void listsTheRecordsWithTheirSign() {
        loginAs(WORKER);
        View list = start(AcountDetailsActivity.class).findViewById(R.id.recyclerView);
        // 12 texts are 4 records of 3 texts each: title, description and signed amount.
        waitUntil("records", () -> texts(list).size() == 12);
        assertEquals(Arrays.asList(
                "推荐奖励", "推荐司机李强注册奖励", "+ ¥50.00",
                "订单收入", "订单收入 万达广场-中关村大厦", "+ ¥86.00",
                "提现", "提现到中国工商银行(3445)", "- ¥100.00",
                "推荐奖励", "推荐司机王磊注册奖励", "+ ¥50.00"), texts(list));

        server.state().records.clear();
        View empty = start(AcountDetailsActivity.class).findViewById(R.id.recyclerView);
        // With no records, the only text left is the empty-state line.
        waitUntil("no records", () -> texts(empty).equals(Collections.singletonList("暂无数据")));
    }
}
