package com.soldelia.yuncc.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;

import org.junit.Test;

/** The screens' main buttons look alike: primary colour, white text. */
public class MainButtonsTest extends AppTestBase {

    @Test
    public void mainButtonsHaveThePrimaryColourAndWhiteText() {
        // Each pair is a layout and the id of its main button.
        int[][] buttons = {{R.layout.activity_input_user_info, R.id.next}, {R.layout.activity_input_car_info, R.id.next},
                {R.layout.activity_input_photo, R.id.next}, {R.layout.activity_invite_driver, R.id.tv_yaoqing},
                {R.layout.activity_pay_bzj, R.id.tv_pay}, {R.layout.activity_recharge, R.id.button_apply},
                {R.layout.layout_pay_bottom, R.id.button_apply}, {R.layout.activity_withdraw, R.id.submit}};
        // Themed, so that the layouts' theme attributes resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (int[] b : buttons) {
            // Inflated with no parent. A missing id fails with a NullPointerException, and a
            // background that is not a plain colour fails the ColorDrawable cast.
            TextView button = inflater.inflate(b[0], null).findViewById(b[1]);
            // The layout's name labels each failure.
            String name = app.getResources().getResourceEntryName(b[0]);
            assertEquals(name, app.getColor(R.color.primaryColor), ((ColorDrawable) button.getBackground()).getColor());
            assertEquals(name, app.getColor(R.color.white), button.getCurrentTextColor());
        }
    }
}
