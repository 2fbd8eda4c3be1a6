package com.soldelia.yuncc.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.galrito.viewpager.BaseFmtAdapter;
import com.google.android.material.tabs.TabLayout;
import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The charge standards, one tab per car type. */
public class ChargeSheetActivityTest extends AppTestBase {

    @Test
    public void showsOneTabPerCarType() {
        loginAs(WORKER);
        ChargeSheetActivity a = start(ChargeSheetActivity.class);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The tabs come from the server, so they appear only after the request answers.
        waitUntil("the car types", () -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("小面包车", "中面包车", "小货车", "中货车"), titles);

        // Selecting tab 2 must move the pager to the same index. idle() lets the selection reach
        // it.
        tabs.getTabAt(2).select();
        idle();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        // The adapter's item 2 is the page behind the third tab, with the charges of "小货车".
        List<String> sheet = texts(((BaseFmtAdapter) pager.getAdapter()).getItem(2).getView());
        assertEquals(Arrays.asList("载重", "1500公斤", "长*宽*高", "4.2*1.8*1.8米", "体积", "13.6方", "起步价", "60元",
                "超里程", "+5元/公里", "收费明细", "起步价(5公里内)", "60元", "超里程费", "5元/公里", "搬运费", "30元起"), sheet);
    }
}
