package com.soldelia.yuncc.ui.activity.chetie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.backend.Model;

import org.junit.Test;

/** The car sticker: applying from the "我的" tab with the rule shown, then the sticker centre's state. */
public class CarStickerTest extends AppTestBase {

    @Test
    public void appliesForAStickerAndTheCentreShowsItsState() throws Exception {
        Model.Driver d = loginAs(WORKER);
        // With apply 0 the sticker entry leads to the apply screen, not the sticker centre.
        d.apply = 0;
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        // Cleared so peekNextStartedActivity sees only what the sticker entry starts.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.chetie).performClick();
        waitUntil("apply screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity apply = startNext();
        assertEquals(ApplyChetieActivity.class, apply.getClass());
        String rule = server.state().settings.sticker_rule;
        assertEquals(rule, text(apply, R.id.tv_rule));

        click(apply, R.id.apply);
        waitForToast("申请已提交，请等待审核");
        assertTrue(apply.isFinishing());
        // One submission sets both apply and sticker_status to 1, which puts the centre under
        // review.
        assertEquals(1, d.apply);
        assertEquals(1, d.sticker_status);

        CheTieActivity centre = start(CheTieActivity.class);
        waitUntil("state", () -> "车贴申请审核中，请耐心等待".equals(text(centre, R.id.tv_status)));
        assertEquals(rule, text(centre, R.id.tv_rule));

        // Each new centre reloads the state, so status 0 now reads as normal.
        d.sticker_status = 0;
        CheTieActivity approved = start(CheTieActivity.class);
        waitUntil("state", () -> "车贴已申请，状态正常".equals(text(approved, R.id.tv_status)));
    }
}
