package com.soldelia.yuncc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soldelia.yuncc.ui.user.LoginActivity;

import org.junit.Test;

/** The launcher routes to the login screen or, logged in, to home. */
public class StartActivityTest extends AppTestBase {

    @Test
    public void routesByTheStoredLogin() throws Exception {
        // With no stored login the launcher finishes itself and opens the login screen.
        StartActivity first = start(StartActivity.class);
        assertTrue(first.isFinishing());
        assertEquals(LoginActivity.class, startNext().getClass());

        // After a login the same launcher opens home instead.
        loginAs(WORKER);
        start(StartActivity.class);
        assertEquals(MainActivity.class, startNext().getClass());
    }
}
