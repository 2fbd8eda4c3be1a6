package com.soldelia.yuncc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldelia.yuncc.AppTestBase;
import com.soldelia.yuncc.backend.Model;

import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

/** LocationService reports the driver's position every 20 s (Order/upLocation). */
public class LocationServiceTest extends AppTestBase {

    @Test
    public void reportsThePositionEvery20Seconds() throws Exception {
        Model.Driver d = loginAs(WORKER);
        // The Rx timer runs on this scheduler, so ticks come only from triggerActions or
        // advanceTimeBy.
        TestScheduler clock = rxClock();
        // without the location permission AMap answers an error: nothing is reported
        Robolectric.buildService(LocationService.class).create();
        idle();
        assertFalse(LocationService.isUp);

        locate(39.95, 116.35);
        // the timer is subscribed on an io thread: its first tick is due at once
        waitUntil("the first report", () -> {
            // Triggered on every poll, because the timer subscribes on another thread and may not
            // be scheduled yet.
            clock.triggerActions();
            // Reported as longitude,latitude.
            return "116.35,39.95".equals(d.longlat);
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the next fix, 3 s later
        locate(39.96, 116.37);
        // 19 s after the first tick, no report is due yet. The next second makes it 20.
        clock.advanceTimeBy(19, TimeUnit.SECONDS);
        idle();
        // Gives a request from another thread time to arrive, so that its absence means something.
        Thread.sleep(300);   // time for a request that should not be there
        idle();
        assertEquals("116.35,39.95", d.longlat);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitUntil("the report 20 s later", () -> "116.37,39.96".equals(d.longlat));

        // a stopped service neither takes fixes nor reports
        locationService.destroy();
        d.longlat = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        locate(39.97, 116.39);
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        idle();
        Thread.sleep(300);
        idle();
        // The stopped service kept the last fix it took, 39.96, not 39.97.
        assertEquals("39.96", LocationService.latitudestr);
        assertNull(d.longlat);
    }
}
